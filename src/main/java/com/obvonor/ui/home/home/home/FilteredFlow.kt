/*
 * Gives the source filter-list flow with empty lists dropped, by collecting the source through
 * FilteredCollector on every collect call.
 */
package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<List<Filter>>): Flow<List<Filter>> {
    override suspend fun collect(collector: FlowCollector<List<Filter>>) {
        source.collect(
            FilteredCollector(collector)
        )
    }
}
