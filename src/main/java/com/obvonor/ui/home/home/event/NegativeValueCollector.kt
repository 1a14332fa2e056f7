/*
 * Maps each Long to whether it is below zero; zero maps to false.
 */
package com.obvonor.ui.home.home.event

import kotlinx.coroutines.flow.FlowCollector

class NegativeValueCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        collector.emit(value < 0)
    }
}
