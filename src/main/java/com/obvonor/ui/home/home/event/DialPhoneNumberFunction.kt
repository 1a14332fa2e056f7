/*
 * Opens the dialer with the given number filled in; ACTION_DIAL leaves placing the call to the
 * user.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri

class DialPhoneNumberFunction(private val fragment: EventDetailOldFragment) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        fragment.startActivity(intent)
    }
}
