/*
 * Exposes the auth graph's global actions from this fragment, each forwarding to
 * AuthNavGraphDirections with no logic of its own.
 */
package com.obvonor.ui.auth

import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections

/**
 * The private constructor leaves only the companion methods usable.
 */
class PasswordFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        /**
         * The mail value passes through unchanged.
         */
        fun toSocialChangeMail(mail: String): NavDirections = AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
    }
}
