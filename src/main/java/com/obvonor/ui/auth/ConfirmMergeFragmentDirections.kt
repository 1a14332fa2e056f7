/*
 * Builds the navigation actions that leave ConfirmMergeFragment: its own action to the send-code
 * screen, plus wrappers that forward to AuthNavGraphDirections for the graph's global actions.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

/**
 * The private constructor leaves the companion's factory methods as the only way to use this
 * class.
 */
class ConfirmMergeFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal mail and scenario compare equal.
   */
  private data class ActionConfirmMergeFragmentToSendCodeFragment(
    val mail: String,
    val scenario: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_confirmMergeFragment_to_sendCodeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("mail", this.mail)
        result.putString("scenario", this.scenario)
        return result
    }
  }

  companion object {
    fun actionConfirmMergeFragmentToSendCodeFragment(mail: String, scenario: String): NavDirections =
        ActionConfirmMergeFragmentToSendCodeFragment(mail, scenario)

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
