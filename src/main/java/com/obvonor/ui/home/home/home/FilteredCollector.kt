/*
 * Wraps a downstream collector and forwards each filter list only when it holds at least one
 * filter.
 */
package com.obvonor.ui.home.home.home

import com.obvonor.model.Filter
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<List<Filter>> {
    override suspend fun emit(value: List<Filter>) {
        if (value.isNotEmpty()) {
            collector.emit(value as T)
        }
    }
}
