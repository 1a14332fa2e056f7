/*
 * Provides fragment helpers for the locate-me flow. registerForLocationPermissionResult creates
 * the permission launcher. requestLocation checks the current GpsState and then runs onGranted,
 * sends the user to location settings, or starts the permission request through that launcher. The
 * result of that request in turn runs onGranted or shows a snackbar linking to the app's settings.
 */
package com.obvonor.ui.auth.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.repos.geolocation.GpsState
import com.obvonor.ui.openAppSystemSettings
import com.obvonor.ui.openLocationSystemSettings
import com.obvonor.ui.showSnackbar

/**
 * This must be called while the fragment is being created, because registerForActivityResult needs
 * registration before the fragment starts. The launcher it returns is the one requestLocation
 * expects.
 */
fun Fragment.registerForLocationPermissionResult(onGranted: () -> Unit) = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
) { isGranted ->
    if (isGranted) {
        onGranted.invoke()
    } else {
        // A denied request is not retried, and the snackbar action opens the app's system settings
        // page instead.
        requireActivity().showSnackbar(
            message = getString(R.string.city_window_button_locate_me_error_missing_permission),
            actionText = getString(R.string.notifications_window_button_go_to_settings),
            onClick = { requireContext().openAppSystemSettings() }
        )
    }
}

fun Fragment.requestLocation(
    gpsState: GpsState,
    permissionLauncher: ActivityResultLauncher<String>,
    onGranted: () -> Unit
) = when (gpsState) {
    GpsState.Granted -> onGranted.invoke()
    GpsState.Disabled -> requireActivity().showSnackbar(
        message = getString(R.string.city_window_button_locate_me_error_location_disabled),
        actionText = getString(R.string.notifications_window_button_go_to_settings),
        onClick = { requireContext().openLocationSystemSettings() }
    )
    // Only coarse location is requested, and the answer arrives in the callback set up by
    // registerForLocationPermissionResult.
    GpsState.NotGranted -> permissionLauncher.launch(ACCESS_COARSE_LOCATION)
    else -> Unit
}
