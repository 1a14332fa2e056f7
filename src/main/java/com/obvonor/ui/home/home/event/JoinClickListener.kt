/*
 * On click, starts a can-join check for the event, then observes the view model's canJoin result
 * with the given observer for the view's lifecycle.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.model.Event
import com.obvonor.network.ObvonorObserver

class JoinClickListener(private val canJoinObserver: ObvonorObserver,
                        private val outer: EventDetailFragment,
                        private val event: Event) : View.OnClickListener {


    override fun onClick(v: View) {
        outer.viewModel.canJoin(event.id)
        outer.viewModel.canJoin.observe(outer.viewLifecycleOwner, canJoinObserver)
    }
}
