package com.obvonor.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each status to a Result by running only the callback that matches it.
 */
inline fun<Result> Flow<NetworkStatus>.map(
    crossinline onUnavailable: suspend () -> Result,
    crossinline onAvailable: suspend () -> Result): Flow<Result> =
    map { status ->
        when(status) {
            NetworkStatus.Unavailable -> onUnavailable()
            NetworkStatus.Available -> onAvailable()
        }
    }
