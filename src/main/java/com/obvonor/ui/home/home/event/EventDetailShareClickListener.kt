/*
 * Shares the event by passing its id and the fragment's context to shareEvent.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.model.Event

internal class EventDetailShareClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        shareEvent(outer.fragment.requireContext(), event.id)
    }
}
