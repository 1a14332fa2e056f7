/*
 * Pages home-screen items by passing this source's fixed filter list to the item repository for
 * each page.
 */
package com.obvonor.ui.home_landing.search

import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.repos.ItemRepository

import retrofit2.Response

class HomeItemsPagingDataSource(
    itemRepository: ItemRepository,
    val filters: List<Filter>
) : ItemsPagingDataSource(itemRepository) {
    override suspend fun doCall(pageNumber: Int, pageSize: Int): Response<List<Item>> {
        // offset is whatever the base class last stored, which is the epoch default on the first
        // load.
        return itemRepository.getItems(filters, pageNumber, offset, pageSize)
    }
}
