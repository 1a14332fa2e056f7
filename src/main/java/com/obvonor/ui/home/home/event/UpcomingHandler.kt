/*
 * Shows up to three upcoming experiences, excluding the one being viewed, or hides the upcoming
 * section when none remain.
 */
package com.obvonor.ui.home.home.event

import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.EventDetailFragmentBinding
import com.obvonor.model.Event
import com.obvonor.model.Experience

class UpcomingHandler(private val binding: EventDetailFragmentBinding,
					  private val outer: EventDetailFragment,
					  private val event: Event) : (List<Experience>) -> Unit {
	override fun invoke(it: List<Experience>) {
		// The current event is dropped first, so a list of four that includes it leaves three, and
		// a list holding only it leaves none.
		val upcomingEvents = it.filter { experience -> experience.id != event.id }
		if (upcomingEvents.isNotEmpty()) {
			binding.apply {
				arrayOf(
						rvUpcoming,
						upcomingLabel
				).showBlock()
			}
			// The vertical layout manager and adapter are set again each time a nonempty list
			// arrives.
			val manager = LinearLayoutManager(outer.requireContext())
			manager.orientation = LinearLayoutManager.VERTICAL
			binding.rvUpcoming.layoutManager = manager
			binding.rvUpcoming.adapter = outer.upcomingAdapter
			outer.upcomingAdapter.setItems(upcomingEvents.take(3).toMutableList())
		} else {
			binding.apply {
				arrayOf(
						upcomingLabel,
						rvUpcoming
				).hideBlock()
			}
		}
	}
}
