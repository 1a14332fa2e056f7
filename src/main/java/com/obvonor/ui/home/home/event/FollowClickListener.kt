/*
 * Toggles following of an event's organizer on click. It branches on the organizer's current
 * following flag, updates the fragment's view through the binding, and asks the view model for the
 * matching follow or unfollow request. The result of that request goes to the shared reload
 * observer.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.network.ObvonorObserver

class FollowClickListener(private val binding: EventDetailFragmentBinding,
                          private val reloadObserver: ObvonorObserver,
                          private val outer: EventDetailFragment,
                          private val event: Event) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!event.organizer.following) {
            outer.unfollowOrganizer(binding)
            val action = outer.viewModel.followOrganizer(event.organizer.id)
            action.observe(outer.viewLifecycleOwner, reloadObserver)
        } else {
            outer.followOrganizer(binding)
            val action = outer.viewModel.unfollowOrganizer(event.organizer.id)
            action.observe(outer.viewLifecycleOwner, reloadObserver)
        }
    }
}
