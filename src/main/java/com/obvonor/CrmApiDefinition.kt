/*
 * Resolves a CrmApi for Koin: Retrofit is set up with the shared "apiUrl" base, JSON conversion
 * through the scope's Moshi and the "internalClient" OkHttp client.
 */
package com.obvonor

import com.obvonor.repos.CrmApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CrmApiDefinition : Function2<Scope, DefinitionParameters, CrmApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CrmApi {
        // The scope must already hold a Moshi and the named OkHttpClient, or resolution fails
        // here.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(CrmApi::class.java)
    }
}
