/*
 * Drops events whose sections are null or empty by routing each upstream collection through
 * SectionsNotEmptyCollector.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsNotEmptyFlow(
    private val upstream: Flow<Event>,
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(SectionsNotEmptyCollector(collector))
    }
}
