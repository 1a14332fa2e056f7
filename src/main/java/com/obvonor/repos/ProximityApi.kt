/*
 * Retrofit calls for location data: labelling a point or place, logging positions, storing and
 * reading the user's latest positions, and fetching a suggested radius.
 */
package com.obvonor.repos

import com.obvonor.model.UserPosition
import com.obvonor.model.V2PositionsBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProximityApi {

    /**
     * Retrofit leaves null query values out, so callers may send coordinates, a place_id, or both.
     */
    @GET("/v2/positions/label")
    suspend fun fetchPositionLabel(
        @Query("latitude")
        latitude: Double? = null,
        @Query("longitude")
        longitude: Double? = null,
        @Query("place_id")
        place_id: String? = null
    ): Response<UserPosition>

    @POST("/v2/positions")
    suspend fun positionLog(@Body position: V2PositionsBody): Response<Unit>

    @POST("/v2/users/me/latest-positions/")
    suspend fun addLatestPosition(@Body position: UserPosition): Response<Unit>

    /**
     * Reads the same path that addLatestPosition posts to, as a list.
     */
    @GET("/v2/users/me/latest-positions/")
    suspend fun getLatestPosition(): Response<List<UserPosition>>

    @GET("/v2/positions/suggested-radius")
    suspend fun getSuggestedRadius(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("unit") unit: String = "km"
    ): Response<Map<String, Int>>
}
