package com.obvonor.repos.geolocation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.obvonor.model.V2PositionsBody
import com.obvonor.repos.ProximityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device position, read from the platform's location manager: whether it can be read, the
 * last known fix, and logging that fix to the backend.
 */
class GoogleLocationDataSource(
    private val context: Context,
    private val proximityRepository: ProximityRepository
) {
    private val locationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val gpsState: GpsState
        get() = when {
            listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION).none {
                ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED
            } -> GpsState.NotGranted
            !LocationManagerCompat.isLocationEnabled(locationManager) -> GpsState.Disabled
            else -> GpsState.Granted
        }

    /** Hands the newest last-known fix of the enabled providers, or null when there is none. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(onLocation: (Location?) -> Unit) {
        if (gpsState != GpsState.Granted) return onLocation(null)
        val manager = locationManager
        onLocation(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
    }

    fun logPosition(scope: CoroutineScope) = getLastLocation { location ->
        location ?: return@getLastLocation
        val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        scope.launch { proximityRepository.logPosition(V2PositionsBody(device, location.latitude, location.longitude)) }
    }
}
