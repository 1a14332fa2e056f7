/*
 * Exposes the privacy screen's navigation actions, each forwarding to the same-named global action
 * of AuthNavGraphDirections; the private constructor leaves only the companion usable.
 */
package com.obvonor.ui.auth

import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections

class PrivacyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        /**
         * The mail string passes through unchanged as the action's argument.
         */
        fun toSocialChangeMail(mail: String): NavDirections =
                AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
    }
}
