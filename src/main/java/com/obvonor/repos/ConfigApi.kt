/*
 * Declares the Retrofit endpoint that fetches the app configuration with a GET request.
 */
package com.obvonor.repos

import com.obvonor.model.Config
import retrofit2.Response
import retrofit2.http.GET

interface ConfigApi {
    @GET("/v6/config")
    suspend fun getConfig(): Response<Config>
}
