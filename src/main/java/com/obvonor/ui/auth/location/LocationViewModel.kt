/*
 * Holds the location the user picked and exposes it as read-only LiveData, and passes the GPS
 * state through from GoogleLocationDataSource.
 */
package com.obvonor.ui.auth.location

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvonor.repos.geolocation.GoogleLocationDataSource
import com.obvonor.repos.geolocation.GoogleResponseItem

private const val TAG = "LocationViewModel"

class LocationViewModel(private val locationDataSource: GoogleLocationDataSource) : ViewModel() {

    private var _userLocation: MutableLiveData<GoogleResponseItem> = MutableLiveData()
    val userLocation: LiveData<GoogleResponseItem> = _userLocation

    /**
     * Reads the data source's gpsState on each call rather than caching it.
     */
    fun gpsState() = locationDataSource.gpsState

    fun setUserLocation(location: GoogleResponseItem) {
        Log.d("LocationViewModel", "Setting user location $location")
        // Setting value must happen on the main thread, and active observers receive the latest
        // location set here.
        _userLocation.value = location
    }
}
