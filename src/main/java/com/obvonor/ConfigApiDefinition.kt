/*
 * Creates the ConfigApi service for Koin by building Retrofit over the scope's "apiUrl" property,
 * a Moshi converter and the client registered under "internalClient".
 */
package com.obvonor

import com.obvonor.repos.ConfigApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ConfigApiDefinition : Function2<Scope, DefinitionParameters, ConfigApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfigApi {
        // Retrofit's baseUrl throws unless the "apiUrl" value ends with a slash.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(ConfigApi::class.java)
    }
}
