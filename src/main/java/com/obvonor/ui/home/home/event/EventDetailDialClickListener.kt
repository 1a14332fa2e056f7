/*
 * Opens the phone dialer prefilled with a number from the event's location details.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.obvonor.model.Event

internal class EventDetailDialClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The phone number is taken as the last word of the location details
        event.location.details?.split(" ")?.last()?.let { number ->
            Log.d("EventDetailFragment", number)
            // ACTION_DIAL only fills in the dialer; e.g. details "Call 0212345" give tel:0212345.
            // Null details skip this whole block.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$number")
            outer.fragment.startActivity(intent)
        }
    }
}
