/*
 * Supplies navigation requests out of the change-mail screen. One action goes to the code-sending
 * screen and carries the address plus a scenario label, which SocialChangeMailFragment sets to
 * "social". Four more wrap the auth graph's global actions. The constructor is private, so only
 * the companion factories are used.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SocialChangeMailFragmentDirections private constructor() {
  private data class SocialChangeMailFragmentToSendCodeFragment(
    val mail: String,
    val scenario: String
  ) : NavDirections {
    override val actionId: Int = R.id.socialChangeMailFragment_to_sendCodeFragment

    /**
     * Each read returns a new Bundle holding both keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mail", this.mail)
      result.putString("scenario", this.scenario)
      return result
    }
  }

  companion object {
    fun socialChangeMailFragmentToSendCodeFragment(mail: String, scenario: String):
        NavDirections = SocialChangeMailFragmentToSendCodeFragment(mail, scenario)

    fun actionGlobalNameFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalNameFragment()

    fun actionGlobalLanguageFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalLanguageFragment()

    fun actionGlobalPrivacyFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalPrivacyFragment()

    fun toWebViewFragment(title: String, uri: String): NavDirections =
        AuthNavGraphDirections.toWebViewFragment(title, uri)
  }
}
