/*
 * Opens the ratings screen on click. Ratings are looked up by the event organizer's user id, not
 * by the event id.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Event

class RatingsClickListener(private val outer: EventDetailFragment,
						   private val event: Event) : View.OnClickListener {

	override fun onClick(v: View?) {
		outer.navigate(HomeNavGraphDirections.toRatingsFragment(userId = event.organizer.id))

	}
}
