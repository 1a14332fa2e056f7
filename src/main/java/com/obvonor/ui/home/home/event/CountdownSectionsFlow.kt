/*
 * Turns an event flow into section lists by collecting upstream through a new
 * CountdownSectionsCollector, each time this flow is collected.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.event.EventDetailSection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountdownSectionsFlow(
    private val upstream: Flow<Event>,
) : Flow<List<EventDetailSection>> {
    override suspend fun collect(collector: FlowCollector<List<EventDetailSection>>) {
        upstream.collect(CountdownSectionsCollector(collector))
    }
}
