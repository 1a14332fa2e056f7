/*
 * Navigates to the chat channel screen for the first channel id in the given list.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.R
import com.obvonor.databinding.EventDetailOldFragmentBinding

class OpenChatChannelAction(
    private val binding: EventDetailOldFragmentBinding,
    private val fragment: EventDetailOldFragment
) : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) {
        // An empty list throws IllegalStateException with the generic error message, so no
        // navigation happens; ids after the first are ignored.
        val eventChannelId = channels.firstOrNull() ?: error(
            fragment.getString(R.string.generic_error_message)
        )

        val direction = EventDetailOldFragmentDirections.toChatChannelFragment(
            eventChannelId
        )

        fragment.navigate(direction)
    }
}
