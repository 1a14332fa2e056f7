package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * A custom Flow transformation that only emits
 * lists of filters that are not empty.
 */
class NonEmptyFilterListFlow(
    private val upstream: Flow<List<Filter>>
) : Flow<List<Filter>> {

    override suspend fun collect(collector: FlowCollector<List<Filter>>) {
        // Empty lists are dropped rather than forwarded, so collectors keep the last non-empty
        // list.
        upstream.collect { filters: List<Filter> ->
            if (filters.isNotEmpty()) {
                collector.emit(filters)
            }
        }
    }
}
