package com.obvonor

import com.obvonor.repos.geolocation.GeolocationApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object GeolocationApiDefinition : Function2<Scope, DefinitionParameters, GeolocationApi> {
    /**
     * The base URL comes from the geolocationUrl property. The googlePlacesClient qualifier
     * selects a different named OkHttpClient binding than internalClient.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GeolocationApi =
        Retrofit.Builder()
            .baseUrl(scope.getProperty("geolocationUrl"))
            .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>()))
            .client(scope.get<OkHttpClient>(named("googlePlacesClient")))
            .build()
            .create(GeolocationApi::class.java)
}
