/*
 * Builds navigation directions for the auth graph. Actions without data wrap their resource id in
 * ActionOnlyNavDirections. Actions that carry data use private data classes that expose the action
 * id and pack their values into a Bundle. The private constructor leaves the companion factories
 * as the only entry point.
 */
package com.obvonor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AuthNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_nameFragment)

        fun toProfiling(): NavDirections = ActionOnlyNavDirections(R.id.toProfiling)

        fun toSocialChangeMail(mail: String): NavDirections = ToSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_privacyFragment)

        /**
         * Uses the same action id as the two-argument overload, but navigates with no title or uri
         * arguments.
         */
        fun toWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWebViewFragment)

        fun toWebViewFragment(title: String, uri: String): NavDirections = ToWebViewFragment(title, uri)

        fun actionGlobalLanguageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_languageFragment)
    }

    /**
     * The keys are the ones WebViewFragment reads.
     */
    private data class ToWebViewFragment(val title: String, val uri: String) : NavDirections {
        /**
         * This is a getter, so each read builds a new Bundle from the stored values.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                it.putString("webViewTitleKey", title)
                it.putString("webViewUriKey", uri)
            }

        override val actionId: Int = R.id.toWebViewFragment
    }

    private data class ToSocialChangeMail(val mail: String) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            it.putString("mail", mail)
        }

        override val actionId: Int = R.id.toSocialChangeMail
    }
}
