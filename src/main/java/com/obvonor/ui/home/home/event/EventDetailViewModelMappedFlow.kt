/*
 * Adapts a flow of untyped values into a Boolean flow by routing the source through
 * EventDetailViewModelMappedFlowCollector.
 */
package com.obvonor.ui.home.home.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailViewModelMappedFlow constructor(
    private val source: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to the source again, wrapping that call's downstream
        // collector.
        source.collect(
            EventDetailViewModelMappedFlowCollector(
                collector
            )
        )
    }
}
