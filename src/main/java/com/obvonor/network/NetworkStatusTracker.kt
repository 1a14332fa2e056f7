/*
 * Publishes whether an internet-capable network is reachable as a Boolean StateFlow on one shared
 * tracker. initialize removes any previous tracker's callback and creates a new tracker. It
 * registers a callback that pushes true or false into state from GlobalScope coroutines, emits the
 * current connection status and then stores the tracker as instance. clear unregisters that
 * callback and drops the instance.
 */
package com.obvonor.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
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
            // No else branch is needed because NetworkStatus is sealed, so the when covers both
            // objects.
            NetworkStatus.Unavailable -> onUnavailable()
            NetworkStatus.Available -> onAvailable()
        }
    }

@SuppressLint("MissingPermission")
class NetworkStatusTracker(context: Context) {
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Kept so unregister can remove exactly the registered callback; null before registration and
     * after unregistering.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Starts true, so collectors read online until the first emission arrives.
     */
    var state: MutableStateFlow<Boolean> = MutableStateFlow(true)

    companion object {
        var instance: NetworkStatusTracker? = null

        fun initialize(context: Context) {
            // Removes the previous tracker's callback so repeated initialize calls don't leave
            // several callbacks emitting.
            unregister(instance)
            val tracker = NetworkStatusTracker(context)
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            // initialise with current value
            val connected = tracker.connectivityManager.activeNetworkInfo?.isConnected ?: false
            tracker.connectivityManager.registerNetworkCallback(
                networkRequest,
                object : ConnectivityManager.NetworkCallback() {
                    // Tracks the networks currently up, so losing one of several doesn't report
                    // offline.
                    private val networks = mutableSetOf<Network>()

                    override fun onUnavailable() {
                        super.onUnavailable()
                        GlobalScope.launch { tracker.state.emit(false) }
                    }

                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        networks.add(network)
                        GlobalScope.launch { tracker.state.emit(true) }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        networks.remove(network)
                        // With Wi-Fi and cellular both available, losing Wi-Fi leaves one network
                        // and emits true; losing the last one emits false.
                        val online = networks.isNotEmpty()
                        GlobalScope.launch { tracker.state.emit(online) }
                    }
                }.also { tracker.networkCallback = it }
            )
            // publish the current status
            GlobalScope.launch { tracker.state.emit(connected) }
            instance = tracker
        }

        fun clear() {
            unregister(instance)
            instance = null
        }

        private fun unregister(tracker: NetworkStatusTracker?) {
            // Safe calls make a null tracker, or one already unregistered, a no-op.
            tracker?.networkCallback?.let { tracker.connectivityManager.unregisterNetworkCallback(it) }
            tracker?.networkCallback = null
        }
    }
}
