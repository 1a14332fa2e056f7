package com.obvonor.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.obvonor.R

/**
 * Navigates to the given destination only if the current destination matches the current fragment.
 * This is used to avoid problems when the user clicks on two buttons synchronously and there are
 * consecutive navigation process that crash the application when, for instance, the next process needs
 * an argument from the previous destination but it has not yet arrived
 *
 * @param resId destination to be navigated
 */
fun Fragment.navigateSafe(
    @IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null
) {
    // Skips the navigation silently when this fragment is no longer the current destination.
    if (mayNavigate()) {
        this.findNavController().navigate(resId, args, navOptions, navigatorExtras)
    }
}

/**
 * Deep-link variant guarded by the same destination check.
 */
fun Fragment.navigateSafe(
    deepLink: Uri, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null
) {
    if (mayNavigate()) {
        this.findNavController().navigate(deepLink, navOptions, navigatorExtras)
    }
}

/**
 * Navigates to the given destination only if the current destination matches the current fragment.
 * This is used to avoid problems when the user clicks on two buttons synchronously and there are
 * consecutive navigation process that crash the application when, for instance, the next process needs
 * an argument from the previous destination but it has not yet arrived
 * @param directions destination to be navigated
 */
fun Fragment.navigateSafe(
    directions: NavDirections, navOptions: NavOptions? = null
) {
    if (mayNavigate()) {
        this.findNavController().navigate(directions, navOptions)
    }
}

/**
 * Navigates to the given destination only if the current destination matches the current fragment.
 * This is used to avoid problems when the user clicks on two buttons synchronously and there are
 * consecutive navigation process that crash the application when, for instance, the next process needs
 * an argument from the previous destination but it has not yet arrived
 *
 * @param directions destination to be navigated
 */
fun Fragment.navigateSafe(
    directions: NavDirections, navigatorExtras: Navigator.Extras
) {
    if (mayNavigate()) {
        this.findNavController().navigate(directions, navigatorExtras)
    }
}

/**
 * If the ID of the current destination is not matching the navigation ID saved on this fragment's view, the current
 * destination is not this fragment, so navigating from it is not safe.
 *
 * @return Flag indicating if it is safe to trigger the navigation action on the current frame
 */
fun Fragment.mayNavigate(): Boolean {
    // Save the current navigation status
    val currentNavigationId = this.findNavController().currentDestination?.id
    // With no tag yet stored, this falls back to the current destination. The first check then
    // always passes and records that id on the view. A null view also falls back, so it passes
    // without recording anything.
    val localSavedNavigationId: Any? =
        view?.getTag(R.id.tag_navigation_destination_id) ?: currentNavigationId

    // After recording, once another destination becomes current the ids differ and every later
    // call from this fragment returns false. If there is no current destination and no tag, null
    // equals null and this passes.
    return if (currentNavigationId == localSavedNavigationId) {
        view?.setTag(R.id.tag_navigation_destination_id, localSavedNavigationId)
        true
    } else {
        // The skipped navigation is only logged; callers get false and nothing is thrown.
        Log.d("NavExtensions", "May not navigate: current destination is not the current fragment.")
        false
    }
}
