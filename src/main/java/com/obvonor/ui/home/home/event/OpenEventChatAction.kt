/*
 * Opens the event chat destination with the event id in a bundle, using the shared default
 * navigation options.
 */
package com.obvonor.ui.home.home.event

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.navigation.defaultNavOptions

class OpenEventChatAction(
    private val fragment: EventDetailOldFragment,
    private val event: Event
) : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) {
        val bundle = bundleOf("event_id" to event.id)

        // Navigates by destination id through the fragment's NavController rather than through a
        // generated direction.
        fragment.findNavController().navigate(
            R.id.eventChatMainFragment,
            bundle,
            defaultNavOptions
        )
    }
}
