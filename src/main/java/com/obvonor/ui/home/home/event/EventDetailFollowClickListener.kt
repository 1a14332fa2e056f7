/*
 * Toggles the user's follow of an event: it swaps the heart icon at once, then sends the follow or
 * unfollow request and, on success, posts the event id and new state to the shared home view
 * model. The branch comes from event.attributes.following, which this listener never changes.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.network.ObvonorObserver

internal class EventDetailFollowClickListener(
    private val binding: EventDetailFragmentBinding,
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The icon flips before the server answers; the observers are tied to viewLifecycleOwner,
        // so they stop when the fragment view is destroyed.
        if (event.attributes.following) {
            with(outer.fragment) { binding.heartsEmpty() }
            outer.fragment.viewModel.unfollowEvent(event.id)
                .observe(
                    outer.fragment.viewLifecycleOwner,
                    ObvonorObserver(
                        onSuccessCallback = {
                            outer.fragment.homeViewModel.setToBeRefreshed(
                                Pair(
                                    event.id,
                                    false
                                )
                            )
                        })
                )
        } else {
            with(outer.fragment) { binding.heartsFilled() }
            outer.fragment.viewModel.followEvent(event.id)
                .observe(
                    outer.fragment.viewLifecycleOwner,
                    ObvonorObserver(
                        onSuccessCallback = {
                            outer.fragment.homeViewModel.setToBeRefreshed(Pair(event.id, true))
                        })
                )
        }
    }
}
