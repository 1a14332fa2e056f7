/*
 * Pages search results by sending the typed term, the user's coordinates and a radius to the item
 * API. Terms shorter than three characters skip the request.
 */
package com.obvonor.ui.home_landing.search

import com.obvonor.model.Item
import com.obvonor.model.UserPosition
import com.obvonor.repos.ItemRepository
import retrofit2.Response

class ShowcaseDataSource(
    itemRepository: ItemRepository,
    val text: String,
    val location: UserPosition,
    val radius: Int
) : ItemsPagingDataSource(itemRepository) {

    override suspend fun doCall(pageNumber: Int, pageSize: Int): Response<List<Item>> {
        // Example: "ab" has length 2 and returns an empty successful response; "abc" sends a
        // request.
        return if (text.length < 3)
             Response.success(mutableListOf())
        else itemRepository.api.getItems(
            mapOf(
                "term" to text,
                "disabletips" to "true",
                "latitude" to location.location.latitude.toString(),
                "longitude" to location.location.longitude.toString(),
                "radius" to "${radius}km"
            ), offset, pageNumber, pageSize
        )
    }
}
