package com.obvonor.ui.home.home.home

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.Filter
import com.obvonor.model.Item
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestAction(private val model: HomeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<PagingData<Item>>,
        filters: List<Filter>
    ) {
        // Page size 20, prefetch distance 5, no placeholders, initial load of 20 items.
        val pager = Pager(
            PagingConfig(20, 5, false, 20),
            pagingSourceFactory = ItemsPagedSource(
                model,
                filters
            )
        )
        // Pages are cached in a scope that ends with this collection, so loaded pages are reused
        // instead of refetched until the filters change.
        coroutineScope {
            collector.emitAll(pager.flow.cachedIn(this))
        }
    }

}
