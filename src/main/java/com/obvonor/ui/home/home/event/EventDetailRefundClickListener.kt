/*
 * Shows a refund information bottom sheet for the event, attached to the activity's fragment
 * manager under the tag Refund Info.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.model.Event

internal class EventDetailRefundClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RefundBottomSheet(event).show(
            outer.fragment.requireActivity().supportFragmentManager,
            "Refund Info"
        )
    }
}
