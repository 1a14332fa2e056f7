/*
 * Shares the event by id on click. requireContext throws if the fragment is no longer attached.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.model.Event

class ShareClickListener(private val outer: EventDetailFragment,
						 private val event: Event) : View.OnClickListener {

	override fun onClick(v: View?) {
		val context = outer.requireContext()
		context.shareEvent(event.id)
	}
}
