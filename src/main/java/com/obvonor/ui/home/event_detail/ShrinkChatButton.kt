/*
 * Collapses the chat floating button on the given event detail screen.
 */
package com.obvonor.ui.home.event_detail

internal fun shrinkChatButton(fragment: EventDetailFragment) {
    fragment.binding.chatFab.shrink = true
}
