/*
 * Navigates to the edit screen with a web URL for this event's edit page, titled with the manage
 * label.
 */
package com.obvonor.ui.home.home.event

import android.view.View
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.repos.getAccessToken
import java.util.Locale

internal class EventDetailEditEventClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event id goes in the path, e.g. id 42 gives .../app/events/42/edit, while auth
        // carries the stored access token and language the device's language code.
        val url =
            "${outer.fragment.getKoin().getProperty("frontendUrl")}/app/events/${event.id}/edit?section=info&agent=app&auth=${getAccessToken(
                outer.fragment.pref
            )}&language=${Locale.getDefault().language}&platform=android"
        outer.fragment.navigate(
            EventDetailFragmentDirections.actionEventDetailFragmentToEditEventFragment(
                outer.fragment.getString(R.string.event_window_buttons_manage),
                url
            )
        )
    }
}
