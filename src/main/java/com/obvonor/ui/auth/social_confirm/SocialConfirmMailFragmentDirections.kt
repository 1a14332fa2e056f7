/*
 * Lists the navigation actions available from the confirm screen as NavDirections. Most entries
 * forward to the global actions in AuthNavGraphDirections; only toSocialChangeMailFragment builds
 * its own action carrying the mail argument. The private constructor leaves the companion as the
 * only entry point.
 */
package com.obvonor.ui.auth.social_confirm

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
         * The bundle is rebuilt on each read and stores mail under the same "mail" key that
         * SocialConfirmMailFragmentArgs reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                return result
            }
    }

    companion object {
        fun actionGlobalNameFragment(): NavDirections =
                AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        fun toSocialChangeMail(mail: String): NavDirections =
                AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections =
                AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()

        /**
         * This is the local action the fragment uses for changing the mail; toSocialChangeMail
         * above goes through the global action instead.
         */
        fun toSocialChangeMailFragment(mail: String): NavDirections =
                ToSocialChangeMailFragment(mail)
    }
}
