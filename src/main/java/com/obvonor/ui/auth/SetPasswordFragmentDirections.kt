/*
 * Builds the navigation actions reachable from the set-password screen: one action-only direction
 * to the merge success destination, while the rest delegate to the auth graph's global actions.
 */
package com.obvonor.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class SetPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionSetPasswordFragmentToMergeSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setPasswordFragment_to_mergeSuccess)

    public fun actionGlobalNameFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalNameFragment()

    public fun toProfiling(): NavDirections = AuthNavGraphDirections.toProfiling()

    public fun toSocialChangeMail(mail: String): NavDirections =
        AuthNavGraphDirections.toSocialChangeMail(mail)

    public fun actionGlobalPrivacyFragment(): NavDirections =
        AuthNavGraphDirections.actionGlobalPrivacyFragment()

    public fun toWebViewFragment(): NavDirections = AuthNavGraphDirections.toWebViewFragment()
  }
}
