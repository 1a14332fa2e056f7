/*
 * Supplies the navigation actions available from the code screen. One action leads to the
 * set-password screen, and the rest only forward to the auth graph's matching actions, with
 * toSocialChangeMail passing its mail through unchanged.
 */
package com.obvonor.ui.auth.send_code

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

/**
 * The private constructor means these actions are reached only through the companion.
 */
class SendCodeFragmentDirections private constructor() {
  companion object {
    fun actionSendCodeFragmentToSetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendCodeFragment_to_setPasswordFragment)

    fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

    fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

    fun toSocialChangeMail(mail: String): NavDirections = AuthNavGraphDirections.toSocialChangeMail(
        mail
        )

    fun actionGlobalPrivacyFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalPrivacyFragment()

    fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
  }
}
