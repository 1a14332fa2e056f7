/*
 * Sends a follow request for the event's organizer and hands the result to the observer supplied
 * by the caller.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import androidx.lifecycle.Observer
import com.obvonor.model.Event
import com.obvonor.network.ObvonorObserver

internal class EventDetailFollowOrganizerClickListener(
    private val reloadObserver: ObvonorObserver<*>,
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The unchecked cast lets the wildcard-typed observer be registered on this result.
        outer.fragment.viewModel.followOrganizer(event.organizer.id)
            .observe(outer.fragment.viewLifecycleOwner, reloadObserver as Observer<Any?>)
    }
}
