/*
 * Sets the chat button's message indicator from a map of counts keyed by event id.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.databinding.EventDetailOldFragmentBinding
import com.obvonor.model.Event
import com.obvonor.widgets.ChatFloatingButton

class UpdateChatBadgeAction(
    private val binding: EventDetailOldFragmentBinding,
    private val event: Event
) : (Map<String, Int>) -> Unit {
    override fun invoke(map: Map<String, Int>) {
        val fabLayout: ChatFloatingButton = binding.fabLayout
        // Missing keys count as zero: 2 sets true, while 0 or an absent key sets false.
        fabLayout.hasMessages = (map.get(event.id) ?: 0) > 0
    }
}
