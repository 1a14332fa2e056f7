/*
 * Produces the TosApi service for Koin from a Retrofit built on the "apiUrl" property, a Moshi
 * converter resolved in the scope and the "internalClient" OkHttp client.
 */
package com.obvonor

import com.obvonor.repos.TosApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object TosApiDefinition : Function2<Scope, DefinitionParameters, TosApi> {
    /**
     * The params are ignored, and every call yields a new proxy.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TosApi {
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(TosApi::class.java)
    }
}
