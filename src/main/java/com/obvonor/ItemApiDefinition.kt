/*
 * Produces the ItemApi client for Koin from Retrofit set up with the "apiUrl" property, the
 * scope's Moshi instance and the "internalClient" OkHttp client.
 */
package com.obvonor

import com.obvonor.repos.ItemApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ItemApiDefinition : Function2<Scope, DefinitionParameters, ItemApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ItemApi {
        // Retrofit generates the ItemApi implementation as a dynamic proxy, so ItemApi must be an
        // interface.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(ItemApi::class.java)
    }
}
