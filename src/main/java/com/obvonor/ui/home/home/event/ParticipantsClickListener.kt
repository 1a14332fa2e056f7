/*
 * Opens the participants screen on click, using the event id captured when the listener was built.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Event

class ParticipantsClickListener(private val outer: EventDetailFragment,
								private val event: Event) : View.OnClickListener {

	override fun onClick(v: View?) {
		outer.navigate(HomeNavGraphDirections.toEventPartecipantsFragment(event.id))
	}
}
