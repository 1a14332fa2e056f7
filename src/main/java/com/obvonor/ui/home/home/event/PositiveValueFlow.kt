/*
 * Filters an upstream Long flow to strictly positive values by collecting it through
 * PositiveValueCollector on each collection.
 */
package com.obvonor.ui.home.home.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveValueFlow(
    private val upstream: Flow<Long>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(PositiveValueCollector(collector))
    }
}
