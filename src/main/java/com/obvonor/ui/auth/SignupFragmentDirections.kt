/*
 * Builds navigation requests that leave the signup screen. One local action carries an email
 * address and a scenario label to the code-sending screen. Four more delegate to the shared auth
 * graph's global actions. Callers go only through the companion factories, because the class
 * cannot be constructed and its action type is private.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

public class SignupFragmentDirections private constructor() {
  private data class ActionSignupFragmentToSendCodeFragment(
    public val mail: String,
    public val scenario: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signupFragment_to_sendCodeFragment

    /**
     * Builds a fresh Bundle on every read. The keys "mail" and "scenario" must match the argument
     * names the destination reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      result.putString("scenario", this.scenario)
      return result
    }
  }

  public companion object {
    public fun actionSignupFragmentToSendCodeFragment(mail: String, scenario: String): NavDirections
        = ActionSignupFragmentToSendCodeFragment(mail, scenario)

    public fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

    public fun actionGlobalLanguageFragment(): NavDirections = AuthNavGraphDirections.actionGlobalLanguageFragment()

    public fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

    public fun toWebViewFragment(title: String, uri: String): NavDirections =
        AuthNavGraphDirections.toWebViewFragment(title, uri)
  }
}
