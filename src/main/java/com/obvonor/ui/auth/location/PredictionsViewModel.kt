/*
 * Turns a user's typed query or last known device location into place predictions for a location
 * picker, and records the place the user picks. Query text goes through a one-second debounce into
 * searchByQuery, which starts an autocomplete search. geocodeUserLocation starts a
 * reverse-geocoding search instead. Both kinds of search publish into the same predictions flow
 * and toggle loading around the network call. Picking a position writes its description back into
 * queryText, which feeds the debounce again.
 */
package com.obvonor.ui.auth.location

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.model.UserPosition
import com.obvonor.network.DataSuccess
import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.geolocation.GoogleLocationDataSource
import com.obvonor.repos.geolocation.GoogleResponseItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

private const val TAG = "PredictionsViewModel"

@OptIn(FlowPreview::class)
open class PredictionsViewModel(
    private val geolocationService: GeolocationService,
    private val locationDataSource: GoogleLocationDataSource,
) : ViewModel() {

    /**
     * Holds only the latest autocomplete search, and each new query replaces it; reverse-geocoding
     * jobs are never stored here.
     */
    var searchJob: Job? = null

    private val _predictions = MutableStateFlow<List<GoogleResponseItem>>(emptyList())
    val predictions: StateFlow<List<GoogleResponseItem>> = _predictions

    private val _selectedPosition = MutableStateFlow<UserPosition?>(null)
    val selectedPosition: StateFlow<UserPosition?> = _selectedPosition

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    val queryText = MutableStateFlow("")

    // One session token is shared by all geolocation requests of this view model
    private val googleSessionToken by lazy { UUID.randomUUID().toString() }

    init {
        // Only the value that stays unchanged for one second gets searched. For example, typing
        // "Par" and then "Pari" within that second searches only "Pari".
        queryText
            .debounce(1_000)
            .map { searchByQuery(it) }
            .launchIn(viewModelScope)
    }

    fun geocodeUserLocation() = viewModelScope.launch {
        // A null location is ignored, which leaves predictions and loading untouched.
        locationDataSource.getLastLocation { location ->
            if (location != null) {
                searchLocation(Reverse(location))
            }
        }
    }

    open suspend fun searchByQuery(query: String) {
        // Waiting for the old search to finish cancelling means two autocomplete searches never
        // run at once, so an older result cannot land after a newer one.
        searchJob?.cancelAndJoin()
        searchJob = searchLocation(Autocomplete(query))
        searchJob?.start()
    }

    private fun searchLocation(locationRequest: LocationRequest): Job =
        viewModelScope.launch {
            Log.d(TAG, "Find location triggered with $locationRequest")
            _loading.emit(true)
            when (locationRequest) {
                is Autocomplete -> {
                    val locationAutocomplete = withContext(Dispatchers.IO) {
                        geolocationService.autocompletePlaces(
                            locationRequest.input,
                            googleSessionToken
                        )
                    }

                    // Checks for cancellation once the network call returns, so a search that was
                    // replaced while waiting throws here instead of emitting stale predictions.
                    yield()
                    val result = when (locationAutocomplete) {
                        is DataSuccess -> {
                            locationAutocomplete
                                .data
                                .predictions
                        }

                        else -> emptyList()
                    }

                    _predictions.emit(result)

                }

                is Reverse -> {
                    val locationReverse = withContext(Dispatchers.IO) {
                        geolocationService.reverseGeolocation(
                            locationRequest.latitude,
                            locationRequest.longitude,
                            googleSessionToken
                        )
                    }

                    val result = when (locationReverse) {
                        is DataSuccess -> {
                            locationReverse
                                .data
                                .results
                                .filter { it.types.contains("locality") }

                        }

                        else -> emptyList()
                    }

                    _predictions.emit(result)
                }
            }
            _loading.emit(false)
        }

    fun onPositionSelected(position: UserPosition?) = viewModelScope.launch {
        _selectedPosition.emit(position)
        // Because StateFlow drops a value equal to its current one, this re-runs autocomplete with
        // the description after the debounce only if the text changed. A null position clears the
        // text, and the empty query is still searched.
        queryText.emit(position?.description ?: "")
    }

    companion object {
        private const val TAG = "PredictionsViewModel"
    }
}
