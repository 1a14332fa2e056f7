/*
 * Builds the navigation requests that leave the signup screen: one local action to the send-code
 * screen carrying mail and scenario, plus global actions forwarded to AuthNavGraphDirections so
 * graph-wide destinations can be reached from here. Callers get only NavDirections from the
 * companion factories, because the class itself cannot be created.
 */
package com.obvonor.ui.auth.sign_up

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SignupFragmentDirections private constructor() {
    private data class ActionSignupFragmentToSendCodeFragment(
        val mail: String,
        val scenario: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_signupFragment_to_sendCodeFragment

        /**
         * Rebuilt on every read, so each navigation gets a fresh Bundle with the keys "mail" and
         * "scenario".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                
                result.putString("scenario", this.scenario)
                return result
            }
    }

    companion object {
        fun actionSignupFragmentToSendCodeFragment(mail: String, scenario: String):
                NavDirections = ActionSignupFragmentToSendCodeFragment(mail, scenario)

        fun actionGlobalNameFragment(): NavDirections =
                AuthNavGraphDirections.actionGlobalNameFragment()

        fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

        fun toSocialChangeMail(mail: String): NavDirections =
                AuthNavGraphDirections.toSocialChangeMail(mail)

        fun actionGlobalPrivacyFragment(): NavDirections =
                AuthNavGraphDirections.actionGlobalPrivacyFragment()

        fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
    }
}
