/*
 * Declares Retrofit endpoints for items, suggested events and the home showcase, each suspending
 * and returning the raw Response so callers must check its status themselves.
 */
package com.obvonor.repos

import com.obvonor.model.Item
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.model.showcase.ShowCaseSectionItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ItemApi {

    /**
     * Filter and offset values are sent as given without URL-encoding, so callers must encode them
     * first; limit defaults to 20.
     */
    @GET("/v7/items")
    suspend fun getItems(
        @QueryMap(encoded = true) filters: Map<String, String>,
        @Query(value = "offset", encoded = true) offset: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ) : Response<List<Item>>

    @GET("/v7/suggested-items")
    suspend fun getSuggestedEvents(
        @QueryMap(encoded = true) filters: Map<String, String>
    ) : Response<SuggestedEventsSection>


    @GET("/v3/home")
    suspend fun getLanding(
        @QueryMap(encoded = true) filters: Map<String, String>
    ) : Response<List<ShowCaseSectionItem>>

}
