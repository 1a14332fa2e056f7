/*
 * Declares Retrofit GET endpoints for a user profile, event lists and paged user lists. Each
 * suspend call returns a Response, so callers must check the status and body themselves, because
 * an HTTP error status does not throw.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer
import com.obvonor.model.Experience
import com.obvonor.model.comehomer_profile.ComehomerProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ComehomerApi {

    /**
     * The leading slash makes each path resolve from the host root of the base URL.
     */
    @GET("/v4/users/{id}")
    suspend fun getComehomer(@Path("id") userId: String): Response<ComehomerProfile>

    @GET("/v2/organizers/{id}/upcoming-events")
    suspend fun getUpcomingEvents(
        @Path("id") organizerId: String
    ): Response<List<Experience>>

    /**
     * exclude and format have no defaults, so callers must always supply both.
     */
    @GET("/v2/crews/{id}/events")
    suspend fun getCrewEvents(
        @Path("id") crewId: String,
        @Query("exclude") excludeId: String,
        @Query("format")format: String
    ): Response<List<Experience>>

    /**
     * Paging defaults to page 1 with 10 items per page.
     */
    @GET("/v3/users/me/matches")
    suspend fun getMatches(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<List<BaseComehomer>>

    @GET("/v3/users/me/followed")
    suspend fun getFollowed(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<List<BaseComehomer>>

    /**
     * The empty default term is still sent as an empty query value.
     */
    @GET("/v3/users/me/chat/search")
    suspend fun getChatContacts(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("term") term: String = ""
    ): Response<List<BaseComehomer>>

    @GET("/v3/users/me/network/search")
    suspend fun networkSearch(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("term") term: String = ""
    ): Response<List<BaseComehomer>>

    @GET("/v3/users/me/followers")
    suspend fun getFollowers(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<List<BaseComehomer>>
}
