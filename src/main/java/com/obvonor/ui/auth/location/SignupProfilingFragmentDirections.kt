/*
 * Builds navigation actions for the signup profiling screen. The location action is defined
 * locally, while the others delegate to the auth graph's global actions. The private constructor
 * leaves the companion functions as the only way to use it.
 */
package com.obvonor.ui.auth.location

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

class SignupProfilingFragmentDirections private constructor() {
  companion object {
    fun toLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.toLocationFragment)

    fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

    fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

    fun toSocialChangeMail(mail: String): NavDirections =
        AuthNavGraphDirections.toSocialChangeMail(mail)

    fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

    fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
  }
}
