/*
 * Builds navigation actions that leave the mail screen. The private data class pairs the mail and
 * scenario strings with the send-code action id, and it packs both strings into a new Bundle on
 * each read of arguments. The other factory functions forward to AuthNavGraphDirections for
 * actions defined on the auth graph.
 */
package com.obvonor.ui.auth.social_change

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

/**
 * Because the constructor is private, the class is used only through its companion functions.
 */
class SocialChangeMailFragmentDirections private constructor() {
  private data class SocialChangeMailFragmentToSendCodeFragment(
    val mail: String,
    val scenario: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.socialChangeMailFragment_to_sendCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mail", this.mail)
        result.putString("scenario", this.scenario)
        return result
      }
  }

  companion object {
    fun socialChangeMailFragmentToSendCodeFragment(mail: String, scenario: String): NavDirections
        = SocialChangeMailFragmentToSendCodeFragment(mail, scenario)

    fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

    fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

    fun toSocialChangeMail(mail: String): NavDirections =
        AuthNavGraphDirections.toSocialChangeMail(mail)

    fun actionGlobalPrivacyFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalPrivacyFragment()

    fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
  }
}
