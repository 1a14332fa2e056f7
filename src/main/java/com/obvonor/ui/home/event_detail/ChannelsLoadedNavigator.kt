/*
 * Opens the chat channel screen for the first channel ID received; an empty list throws
 * IllegalStateException with the generic error string instead.
 */
package com.obvonor.ui.home.event_detail

import com.obvonor.R
import com.obvonor.ui.home.home.event.EventDetailOldFragmentDirections

internal class ChannelsLoadedNavigator(private val fragment: EventDetailFragment) : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) = EventDetailOldFragmentDirections.toChatChannelFragment(
            channels.firstOrNull() ?: error(fragment.getString(R.string.generic_error_message)))
            .let(fragment::navigate)
}
