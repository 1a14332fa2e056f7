/*
 * Retrofit endpoints for an event's review: one fetches the question steps by event id and the
 * other posts answers for the same id. Both return the raw Response, so callers check the status
 * themselves.
 */
package com.obvonor.repos

import com.obvonor.model.PostReviewRequest
import com.obvonor.model.ReviewQuestionsStep
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewsApi {

    @GET("/v3/events/{id}/review")
    suspend fun getReviewData(
        @Path("id") eventId: String,
    ): Response<List<ReviewQuestionsStep>>

    @POST("/v4/events/{id}/review")
    suspend fun postReview(
        @Path("id") eventId: String,
        @Body request: PostReviewRequest?,
    ): Response<Unit>
}
