/*
 * Serves as the paging source factory: each call builds a new HomeItemsPagingDataSource over the
 * model's item repository and the same filter list.
 */
package com.obvonor.ui.home.home.home

import androidx.paging.PagingSource
import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.ui.home_landing.search.HomeItemsPagingDataSource

class ItemsPagedSource(
    private val model: HomeViewModel,
    private val list: List<Filter>
) : () -> PagingSource<Int, Item> {
    override fun invoke(): PagingSource<Int, Item> {
        return HomeItemsPagingDataSource(
            model.itemRepository,
            list
        )
    }
}
