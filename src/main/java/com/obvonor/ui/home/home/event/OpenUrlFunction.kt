/*
 * Hands a URL string to the system through an ACTION_VIEW intent started from the fragment.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri

class OpenUrlFunction(private val fragment: EventDetailOldFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
