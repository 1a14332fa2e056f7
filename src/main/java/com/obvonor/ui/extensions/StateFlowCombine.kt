/*
 * Merges two, three or four StateFlows into a single StateFlow by applying a transform to their
 * latest values. Each overload seeds stateIn with the transform of the sources' current values, so
 * the result has a value at once instead of waiting for combine's first emission. By default it
 * shares in GlobalScope and starts eagerly, so collection begins as soon as the flow is built, in
 * a scope not tied to any caller.
 */
package com.obvonor.ui.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

fun <T1, T2, R> StateFlow<T1>.combineState(
    flow2: StateFlow<T2>,
    scope: CoroutineScope = GlobalScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    transform: (T1, T2) -> R
): StateFlow<R> {
    // The transform therefore runs once right away for the seed and again for every combined
    // emission.
    return combine(this, flow2) { f1, f2 ->
        transform.invoke(f1, f2)
    }.stateIn(scope, sharingStarted, transform.invoke(value, flow2.value))
}

fun <T1, T2, T3, R> StateFlow<T1>.combineState(
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    scope: CoroutineScope = GlobalScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    transform: (T1, T2, T3) -> R
): StateFlow<R> {
    return combine(this, flow2, flow3) { f1, f2, f3 ->
        transform.invoke(f1, f2, f3)
    }.stateIn(scope, sharingStarted, transform.invoke(value, flow2.value, flow3.value))
}

fun <T1, T2, T3, T4, R> StateFlow<T1>.combineState(
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    scope: CoroutineScope = GlobalScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    transform: (T1, T2, T3, T4) -> R
): StateFlow<R> {
    return combine(this, flow2, flow3, flow4) { f1, f2, f3, f4 ->
        transform.invoke(f1, f2, f3, f4)
    }.stateIn(scope, sharingStarted, transform.invoke(value, flow2.value, flow3.value, flow4.value))
}
