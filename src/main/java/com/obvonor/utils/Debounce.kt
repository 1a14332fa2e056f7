package com.obvonor.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps action so that it runs once, with the last value, after calls have paused for waitMs; each
 * call cancels the run the previous one scheduled. The runs are launched in scope.
 */
fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    var pending: Job? = null
    return { value: T ->
        pending?.cancel()
        pending = scope.launch {
            delay(waitMs)
            action(value)
        }
    }
}
