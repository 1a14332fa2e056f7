/*
 * When loading upcoming experiences fails, hides the upcoming label and list, then passes the
 * failure to the fragment's onError handler.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.network.Failure

class UpcomingErrorHandler(private val binding: EventDetailFragmentBinding,
						   private val outer: EventDetailFragment,
						   private val event: Event) : (Failure) -> Unit {
	override fun invoke(it: Failure) {
		binding.apply {
			arrayOf(
					upcomingLabel,
					rvUpcoming
			).hideBlock()
			outer.onError(it)
		}
	}
}
