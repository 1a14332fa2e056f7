/*
 * Forwards only values above zero; zero and negatives are dropped without emitting anything.
 */
package com.obvonor.ui.home.home.event

import kotlinx.coroutines.flow.FlowCollector

class PositiveValueCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (value > 0) collector.emit(value)
    }
}
