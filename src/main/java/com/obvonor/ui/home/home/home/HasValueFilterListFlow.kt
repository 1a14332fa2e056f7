package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * A custom Flow transformation that filters a list of filters,
 * keeping only the filters that have a value.
 */
class HasValueFilterListFlow(
    private val upstream: Flow<List<Filter>>
) : Flow<List<Filter>> {

    /**
     * Every upstream list is forwarded, even if it ends up empty, with filters lacking a value
     * removed and order kept.
     */
    override suspend fun collect(collector: FlowCollector<List<Filter>>) {
        upstream.collect { filters: List<Filter> ->
            collector.emit(filters.filter { it.hasValue() })
        }
    }
}
