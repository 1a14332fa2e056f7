/*
 * Builds the navigation requests that leave the expanded sign-in screen: four local actions, each
 * carrying the email under the key "mail", plus global actions forwarded to
 * AuthNavGraphDirections. The private data classes are reached only through companion factories
 * returning NavDirections, and each rebuilds its Bundle whenever arguments is read.
 */
package com.obvonor.ui.auth.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SigninExpandedFragmentDirections private constructor() {
    /**
     * Each data class compares by its mail, so two requests with the same address are equal.
     */
    private data class ToSocialConfirmMail(val mail: String) : NavDirections {
        override val actionId: Int = R.id.toSocialConfirmMail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                return result
            }
    }

    /**
     * mail is nullable here. A null value is still written under "mail", and
     * SignupFragmentArgs.fromBundle then reads it as null instead of falling back to its default.
     */
    private data class ActionSigninExpandedFragmentToSignupFragment(val mail: String? =
            "") : NavDirections {
        override val actionId: Int = R.id.action_signinExpandedFragment_to_signupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                return result
            }
    }

    /**
     * Unlike the signup action, this mail is non-null, so callers must supply an address.
     */
    private data class ActionSigninExpandedFragmentToConfirmMergeFragment(val mail: String) :
            NavDirections {
        override val actionId: Int = R.id.action_signinExpandedFragment_to_confirmMergeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                return result
            }
    }

    private data class ActionSigninExpandedFragmentToPasswordFragment(val mail: String =
            "\"\"") : NavDirections {
        override val actionId: Int = R.id.action_signinExpandedFragment_to_passwordFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mail", this.mail)
                return result
            }
    }

    companion object {
        fun toSocialConfirmMail(mail: String): NavDirections =
                ToSocialConfirmMail(mail)

        fun actionSigninExpandedFragmentToSignupFragment(mail: String? = ""): NavDirections =
                ActionSigninExpandedFragmentToSignupFragment(mail)

        fun actionSigninExpandedFragmentToConfirmMergeFragment(mail: String): NavDirections =
                ActionSigninExpandedFragmentToConfirmMergeFragment(mail)

        fun actionSigninExpandedFragmentToPasswordFragment(mail: String = "\"\""): NavDirections =
                ActionSigninExpandedFragmentToPasswordFragment(mail)

        /**
         * These global actions delegate so that this screen offers the same graph-wide routes as
         * SignupFragmentDirections.
         */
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
