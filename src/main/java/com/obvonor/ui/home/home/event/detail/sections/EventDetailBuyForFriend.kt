/*
 * A FrameLayout holding a "buy for a friend" button. init either hides the whole section or wires
 * the button to the caller's callback.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.databinding.LayoutEventDetailBuyForFriendBinding

class EventDetailBuyForFriend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailBuyForFriendBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        isEnabled: Boolean,
        isBought: Boolean,
        isEventAvailable: Boolean,
        maxPurchasableTickets: Int,
        isInvited: Boolean,
        isMyEvent: Boolean,
        onClick: () -> Unit,
    ) {
        // Any one blocking condition hides the section: the feature is disabled, the viewer
        // already bought, the event is unavailable, the viewer is invited, the viewer owns it, or
        // only one ticket is purchasable. For example, maxPurchasableTickets 1 gives 0 and hides
        // the section, while 3 leaves it shown.
        if (!isEnabled || isBought || !isEventAvailable || maxPurchasableTickets - 1 == 0 || isMyEvent || isInvited) {
            visibility = GONE
            return
        }

        // The early return above means this listener is only attached when the section stays
        // shown.
        binding.buyForAFriendButton.setOnClickListener {
            onClick()
        }
    }
}
