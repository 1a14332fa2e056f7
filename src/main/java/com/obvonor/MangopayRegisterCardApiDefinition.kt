/*
 * Builds MangopayRegisterCardApi for Koin, differing from the other service definitions by using
 * the "externalClient" OkHttp client and a scalars converter instead of Moshi.
 */
package com.obvonor

import com.obvonor.repos.mangopay.MangopayRegisterCardApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object MangopayRegisterCardApiDefinition : Function2<Scope, DefinitionParameters, MangopayRegisterCardApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MangopayRegisterCardApi {
        // With ScalarsConverterFactory, bodies map only to String, primitives and their boxed
        // types, sent and read as plain text.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(scope.get(qualifier = named("externalClient")))
                .build()
                .create(MangopayRegisterCardApi::class.java)
    }
}
