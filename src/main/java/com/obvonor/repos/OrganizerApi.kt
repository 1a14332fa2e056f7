/*
 * Retrofit endpoints to submit an organizer application and to ask whether applying is allowed;
 * both return the raw Response.
 */
package com.obvonor.repos

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrganizerApi {
    @POST("/v3/organizers/apply")
    suspend fun apply(@Body applyBody: ApplyBody): Response<Unit>

    @GET("/v4/organizers/can-apply")
    suspend fun canApply(@Query("pioneer") isPioneer: Boolean): Response<CanApply>
}
