/*
 * Creates ProximityApi for Koin by pointing Retrofit at the "apiUrl" base, adding the scope's
 * Moshi converter and running requests on the "internalClient" client.
 */
package com.obvonor

import com.obvonor.repos.ProximityApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ProximityApiDefinition : Function2<Scope, DefinitionParameters, ProximityApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProximityApi {
        // A missing "apiUrl" property or an unregistered Moshi makes this resolution throw.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(ProximityApi::class.java)
    }
}
