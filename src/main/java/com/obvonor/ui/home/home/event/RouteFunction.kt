/*
 * Passes a route string to the hosting HomeActivity's router, with false as its second argument.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.ui.home.HomeActivity

class RouteFunction(private val fragment: EventDetailOldFragment) : (String) -> Unit {
    override fun invoke(it: String) = (fragment.requireActivity() as HomeActivity).router(it, false)
}
