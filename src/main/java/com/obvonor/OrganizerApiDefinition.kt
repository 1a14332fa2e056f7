/*
 * Supplies OrganizerApi to Koin through Retrofit configured with the "apiUrl" property, a Moshi
 * instance from the scope and the "internalClient" OkHttp client.
 */
package com.obvonor

import com.obvonor.repos.OrganizerApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object OrganizerApiDefinition : Function2<Scope, DefinitionParameters, OrganizerApi> {
    /**
     * Each invocation creates a new Retrofit, and whether the result is reused depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): OrganizerApi {
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(OrganizerApi::class.java)
    }
}
