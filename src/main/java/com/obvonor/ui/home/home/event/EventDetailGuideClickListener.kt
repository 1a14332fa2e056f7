/*
 * Opens the online provider's guide link in whatever app handles ACTION_VIEW for that URI.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obvonor.model.Event
import com.obvonor.model.EventOnline

internal class EventDetailGuideClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Requires an EventOnline event; the guide string is parsed as-is, without validation.
        outer.fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse((event as EventOnline).location.provider.guide)
            )
        )
    }
}
