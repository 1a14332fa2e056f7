/*
 * Opens a host's profile from the event detail screen.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.EventOrganizer

class NavigateToHostProfileFunction(
        private val fragment: EventDetailOldFragment
) : (EventOrganizer) -> Unit {
    override fun invoke(host: EventOrganizer) {
        // Tapping a host whose id matches the fragment's own user does nothing.
        if (host.id != fragment.user.id) {
            fragment.navigate(HomeNavGraphDirections.toComehomerProfile(host.id))
        }
    }
}
