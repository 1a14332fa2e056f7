/*
 * Supplies Koin with a Retrofit implementation of ComehomerApi, built from the "apiUrl" property,
 * a Moshi instance and the "internalClient" OkHttp client, all resolved from the scope.
 */
package com.obvonor

import com.obvonor.repos.ComehomerApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ComehomerApiDefinition : Function2<Scope, DefinitionParameters, ComehomerApi> {
    /**
     * The params are ignored, and each call builds a fresh Retrofit instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ComehomerApi {
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(ComehomerApi::class.java)
    }
}
