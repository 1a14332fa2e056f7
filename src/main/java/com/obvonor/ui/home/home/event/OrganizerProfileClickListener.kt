/*
 * Opens the organizer's profile screen on click.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.HomeNavGraphDirections

class OrganizerProfileClickListener(private val provider: OrganizerProfileClickProvider): View.OnClickListener {

    override fun onClick(v: View) {
        // The organizer id is read from the fragment's mEvent when the click happens, not when the
        // listener is created.
        provider.fragment.navigate(
                HomeNavGraphDirections.actionGlobalComehomerFragment(
                        userId = provider.fragment.mEvent.organizer.id
                )
        )
    }
}
