/*
 * Opens the event's main chat screen whenever channels arrive, passing only the event ID under the
 * "event_id" key with the default navigation options.
 */
package com.obvonor.ui.home.event_detail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.navigation.defaultNavOptions

internal class ChatMainNavigator(
        private val fragment: EventDetailFragment,
        private val event: Event
) : (List<String>) -> Unit
{
    // The channel list itself is ignored.
    override fun invoke(channels: List<String>) {
        fragment.findNavController().navigate(
                R.id.eventChatMainFragment,
                bundleOf(
                        "event_id" to event.id
                ),
                defaultNavOptions
        )
    }

}
