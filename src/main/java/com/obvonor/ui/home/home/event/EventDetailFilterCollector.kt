/*
 * Adapts a collector of non-null section lists so that it can collect a flow whose lists may be
 * null.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.event.EventDetailSection

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null, non-empty section lists.
class EventDetailFilterCollector(
    private val collector: FlowCollector<List<EventDetailSection>>
) : FlowCollector<List<EventDetailSection>?> {

    override suspend fun emit(value: List<EventDetailSection>?) {
        // isNullOrEmpty also smart-casts value to non-null, which the emit needs.
        if (!value.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
