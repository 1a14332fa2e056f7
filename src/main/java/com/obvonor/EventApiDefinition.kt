/*
 * Koin definition for EventApi that wires Retrofit to the "apiUrl" base, a Moshi converter taken
 * from the scope and the client qualified as "internalClient".
 */
package com.obvonor

import com.obvonor.repos.EventApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object EventApiDefinition : Function2<Scope, DefinitionParameters, EventApi> {
    /**
     * The definition parameters are unused, so callers need not pass any.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): EventApi {
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(EventApi::class.java)
    }
}
