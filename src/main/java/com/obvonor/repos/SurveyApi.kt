/*
 * Fetches the current survey and posts its answers to the same path; the answer response body is
 * typed Any, so callers get it untyped.
 */
package com.obvonor.repos

import com.obvonor.model.SendSurveyRequest
import com.obvonor.model.Survey
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SurveyApi {
    @GET("/v2/survey")
    suspend fun getSurvey(): Response<Survey>

    @POST("/v2/survey")
    suspend fun sendAnswers(
        @Body surveyResponse: SendSurveyRequest
    ): Response<Any>
}
