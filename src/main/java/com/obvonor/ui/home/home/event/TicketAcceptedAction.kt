/*
 * On acceptance shows a bottom sheet for the user; either way clears the static pending invitation
 * and refreshes the current event.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.ui.invitation.accept.TicketAcceptedBottomsheet

class TicketAcceptedAction(
    private val fragment: EventDetailOldFragment
) : (Boolean) -> Unit {
    override fun invoke(isAccepted: Boolean) {
        if (isAccepted) {
            // A null user name becomes an empty string.
            val userName = fragment.user.name ?: ""

            TicketAcceptedBottomsheet(
                userName = userName,
                onDismissCallback = {
                    fragment.viewModel.refreshCurrentEvent()
                }
            ).show(
                fragment.childFragmentManager,
                "TicketAcceptedBottomsheet"
            )
        }

        EventDetailOldFragment.pendingInvitation = null
        // When accepted, the refresh also runs again once the sheet is dismissed.
        fragment.viewModel.refreshCurrentEvent()
    }
}
