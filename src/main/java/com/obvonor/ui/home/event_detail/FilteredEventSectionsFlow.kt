/*
 * Wraps a flow of event detail section lists so collectors only receive non-empty lists;
 * NonEmptyListCollector drops the empty emissions.
 */
package com.obvonor.ui.home.event_detail

import com.obvonor.model.event.EventDetailSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredEventSectionsFlow(private val source: Flow<List<EventDetailSection>>) : Flow<List<EventDetailSection>> {
    override suspend fun collect(collector: FlowCollector<List<EventDetailSection>>) {
        source.collect(NonEmptyListCollector(collector))
    }
}
