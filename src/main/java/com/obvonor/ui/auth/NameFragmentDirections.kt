/*
 * Exposes the authentication graph's global navigation actions under this fragment's name, with
 * each one forwarding unchanged to the matching AuthNavGraphDirections factory.
 */
package com.obvonor.ui.auth

import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class NameFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        /**
         * The mail string is passed through unchanged as the destination's argument.
         */
        fun toSocialChangeMail(mail: String): NavDirections = AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
    }
}
