/*
 * Lists the current user's policies and posts acceptance to the same path, returning the raw
 * Response for status checks.
 */
package com.obvonor.repos

import com.obvonor.model.AcceptTosRequest
import com.obvonor.model.Tos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TosApi {

    @GET("/v2/users/me/policies")
    suspend fun getTos(): Response<List<Tos>>

    @POST("/v2/users/me/policies")
    suspend fun acceptTos(@Body request: AcceptTosRequest): Response<Unit>
}
