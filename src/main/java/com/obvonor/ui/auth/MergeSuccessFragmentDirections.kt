/*
 * Gives this fragment's navigation actions by forwarding each to the matching global action of the
 * auth navigation graph; the private constructor leaves only the companion functions usable.
 */
package com.obvonor.ui.auth

import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections

class MergeSuccessFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        /**
         * The mail argument is passed on unchanged.
         */
        fun toSocialChangeMail(mail: String): NavDirections = AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
    }
}
