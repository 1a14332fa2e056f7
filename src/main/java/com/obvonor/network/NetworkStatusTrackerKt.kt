package com.obvonor.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each status to a value of type R by running only the callback that matches it.
 */
inline fun<R> Flow<NetworkStatus>.map(
    crossinline onUnavailable: suspend () -> R,
    crossinline onAvailable: suspend () -> R): Flow<R> =
    map { status ->
        when(status) {
            NetworkStatus.Unavailable -> onUnavailable()
            NetworkStatus.Available -> onAvailable()
        }
    }
