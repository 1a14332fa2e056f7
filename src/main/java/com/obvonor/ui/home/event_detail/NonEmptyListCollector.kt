/*
 * Forwards each emitted value to the wrapped collector only when it is a non-empty list.
 */
package com.obvonor.ui.home.event_detail

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
