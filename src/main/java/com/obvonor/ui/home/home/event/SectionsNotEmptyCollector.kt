/*
 * Passes an event on unchanged only when its sections list is non-null and has at least one entry;
 * otherwise the event is dropped.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

import kotlinx.coroutines.flow.FlowCollector

class SectionsNotEmptyCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val sections = (value as Event).sections
        if (!sections.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
