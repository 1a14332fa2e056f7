/*
 * Exposes a nullable section-list flow as a non-null one; each collect wraps the downstream
 * collector in EventDetailFilterCollector, which skips null and empty lists.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.event.EventDetailSection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventDetailFilteredFlow(
    private val flow: Flow<List<EventDetailSection>?>
) : Flow<List<EventDetailSection>> {

    override suspend fun collect(collector: FlowCollector<List<EventDetailSection>>) {
        flow.collect(EventDetailFilterCollector(collector))
    }
}
