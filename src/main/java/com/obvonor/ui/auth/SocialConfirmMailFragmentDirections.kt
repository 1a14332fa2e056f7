/*
 * Lists the navigation actions available from the confirm-mail screen. One local action goes to
 * the change-mail screen and carries the address. The others pass straight through to the
 * authentication graph's global actions. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SocialConfirmMailFragmentDirections private constructor() {
    private data class ToSocialChangeMailFragment(
        val mail: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_socialChangeMailFragment

        /**
         * Because this is a getter, each read builds a new Bundle from mail.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mail", this.mail)
            return result
        }
    }

    companion object {
        fun toSocialChangeMailFragment(mail: String): NavDirections = ToSocialChangeMailFragment(mail)

        fun actionGlobalNameFragment() = AuthNavGraphDirections.actionGlobalNameFragment()

        fun actionGlobalLanguageFragment() = AuthNavGraphDirections.actionGlobalLanguageFragment()

        fun actionGlobalPrivacyFragment() = AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(
            title: String,
            uri: String
        ) = AuthNavGraphDirections.toWebViewFragment(title, uri)
    }
}
