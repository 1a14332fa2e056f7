/*
 * Builds MangopayApi for Koin on the same base URL, Moshi converter and "internalClient" client as
 * the other services, unlike the card-registration API, which uses a separate client.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object MangopayApiDefinition : Function2<Scope, DefinitionParameters, MangopayApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MangopayApi {
        // Request and response bodies go through Moshi as JSON.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(MangopayApi::class.java)
    }
}
