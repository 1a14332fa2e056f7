/*
 * Builds a fresh organizer-profile click listener on each call, tied to this provider's fragment.
 */
package com.obvonor.ui.home.home.event

import android.view.View

class OrganizerProfileClickProvider(val fragment: EventDetailFragment): () -> View.OnClickListener {

    override fun invoke(): View.OnClickListener {
        return OrganizerProfileClickListener(this)
    }

}
