/*
 * Builds the navigation targets reachable from the sign-in screen. Each private data class pairs
 * one action id with a Bundle carrying a single "mail" entry. The companion factories are the only
 * way callers obtain these objects, and they hand them back typed as plain NavDirections. Global
 * destinations are forwarded to AuthNavGraphDirections instead of being defined here.
 */
package com.obvonor.ui.auth.signin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SigninFragmentDirections private constructor() {
  private data class ActionSigninFragmentToPasswordFragment(
    val mail: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_signinFragment_to_passwordFragment

    /**
     * A fresh Bundle is built on every read, so callers never share one.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      return result
    }
  }

  private data class ActionSigninFragmentToMailValidationFragment(
    val mail: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_signinFragment_to_mailValidationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      return result
    }
  }

  private data class ActionSigninFragmentToSignupFragment(
    val mail: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_signinFragment_to_signupFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      return result
    }
  }

  private data class ToSocialConfirmMail(
    val mail: String
  ) : NavDirections {
    override val actionId: Int = R.id.toSocialConfirmMail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      return result
    }
  }

  companion object {
    /**
     * Being data classes, two directions built with the same mail compare equal.
     */
    fun actionSigninFragmentToPasswordFragment(mail: String = "\"\""): NavDirections =
        ActionSigninFragmentToPasswordFragment(mail)

    fun actionSigninFragmentToMailValidationFragment(mail: String): NavDirections =
        ActionSigninFragmentToMailValidationFragment(mail)

    fun actionSigninFragmentToSignupFragment(mail: String? = ""): NavDirections =
        ActionSigninFragmentToSignupFragment(mail)

    fun toSocialConfirmMail(mail: String): NavDirections = ToSocialConfirmMail(mail)

    /**
     * This action carries no arguments, so it needs no data class of its own.
     */
    fun toSigninExpandedFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_signinExpandedFragment)

    /**
     * The remaining factories delegate to the shared graph-level directions so callers can reach
     * them from this screen.
     */
    fun actionGlobalNameFragment() = AuthNavGraphDirections.actionGlobalNameFragment()

    fun toProfiling() = AuthNavGraphDirections.toProfiling()

    fun toSocialChangeMail(mail: String) = AuthNavGraphDirections.toSocialChangeMail(mail)

    fun actionGlobalPrivacyFragment() = AuthNavGraphDirections.actionGlobalPrivacyFragment()

    fun toWebViewFragment() = AuthNavGraphDirections.toWebViewFragment()
  }
}
