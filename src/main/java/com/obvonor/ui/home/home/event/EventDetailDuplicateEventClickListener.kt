/*
 * Builds a web URL that opens the organize form seeded from the current event, then navigates to
 * the edit screen with it, titled with the duplicate label.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.repos.getAccessToken
import java.util.Locale

internal class EventDetailDuplicateEventClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the organize form seeded from this event via copyFrom, e.g.
        // .../app/hosts/events/organize?section=info&...&platform=android&copyFrom=42, with the
        // duplicate title.
        val url =
            "${outer.fragment.getKoin().getProperty("frontendUrl")}/app/hosts/events/organize?section=info&agent=app&auth=${getAccessToken(
                outer.fragment.pref
            )}&language=${Locale.getDefault().language}&platform=android&copyFrom=${event.id}"
        outer.fragment.navigate(
            EventDetailFragmentDirections.actionEventDetailFragmentToEditEventFragment(
                outer.fragment.getString(R.string.event_window_buttons_duplicate),
                url
            )
        )
    }
}
