/*
 * Builds the ReviewsApi Retrofit client for Koin from the apiUrl property, the scope's Moshi and
 * the OkHttpClient named internalClient.
 */
package com.obvonor

import com.obvonor.repos.ReviewsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ReviewsApiDefinition : (Scope, DefinitionParameters) -> ReviewsApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReviewsApi {
        // Retrofit rejects a base URL not ending in a slash; without the qualifier Koin would look
        // up an unnamed client.
        return Retrofit.Builder()
            .baseUrl(scope.getProperty<String>("apiUrl"))
            .addConverterFactory(MoshiConverterFactory.create(scope.get()))
            .client(scope.get(named("internalClient")))
            .build()
            .create(ReviewsApi::class.java)
    }
}
