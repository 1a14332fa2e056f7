/*
 * Handles the notify step for an event: it refreshes the event and waits for a success value. It
 * then reports it through firebaseNotifyPurchase and either opens the participation-notify screen
 * or shows an alert through HomeActivity.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.obvonor.R
import com.obvonor.network.notNull
import com.obvonor.ui.home.HomeActivity

fun EventDetailOldFragment.canNotify(userName: String) {
    viewModel.refreshCurrentEvent()
    val event = Transformations.map(viewModel.event) { it.successValue }.notNull()
    event.observe(viewLifecycleOwner, Observer {
        // Null success values are skipped, leaving the observer attached for a later update.
        it ?: return@Observer
        val ctx = requireContext()
        viewModel.firebaseNotifyPurchase(ctx, it)
        // Removing the observers after the first event makes the rest run once, not on every later
        // refresh.
        event.removeObservers(viewLifecycleOwner)
        // Match-only events go straight to the notify screen with false; other events first query
        // viewModel.canNotify.
        if (it.attributes.onlyAvailableToMatches) {
            navigate(
                EventDetailOldFragmentDirections.toNotifyParticipation(
                    false,
                    it.id,
                    it.organizer.display_name
                )
            )
        } else {
            // Navigation with true needs both flags. Otherwise a HomeActivity host shows an alert
            // with the user name and event title, and any other host does nothing.
            viewModel.canNotify(it.id).observe(viewLifecycleOwner, getObserver { data ->
                if (data.can_notify_event && data.user_has_followers) {
                    navigate(
                        EventDetailOldFragmentDirections.toNotifyParticipation(
                            true,
                            it.id,
                            it.organizer.display_name
                        )
                    )
                } else {
                    (requireActivity() as? HomeActivity)?.apply {
                        checkAlert(
                            this@canNotify.getString(
                                R.string.notifications_messages_event_purchased,
                                userName,
                                it.title
                            )
                        )
                    }
                }
            })
        }
    })
}
