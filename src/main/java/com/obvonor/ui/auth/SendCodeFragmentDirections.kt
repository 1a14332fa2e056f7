/*
 * Supplies the navigation actions available from the send-code screen: one local action to the
 * set-password destination, plus global actions that delegate to AuthNavGraphDirections.
 */
package com.obvonor.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obvonor.AuthNavGraphDirections
import com.obvonor.R

/**
 * Not instantiable; callers use the companion functions.
 */
class SendCodeFragmentDirections private constructor() {
	companion object {
		/**
		 * ActionOnlyNavDirections carries only the action id, with no arguments.
		 */
		fun actionSendCodeFragmentToSetPasswordFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_sendCodeFragment_to_setPasswordFragment)

		fun actionGlobalNameFragment(): NavDirections = AuthNavGraphDirections.actionGlobalNameFragment()

		fun actionGlobalLanguageFragment(): NavDirections = AuthNavGraphDirections.actionGlobalLanguageFragment()

		fun actionGlobalPrivacyFragment(): NavDirections = AuthNavGraphDirections.actionGlobalPrivacyFragment()

		fun toWebViewFragment(
			title: String,
			uri: String
		): NavDirections = AuthNavGraphDirections.toWebViewFragment(title, uri)
	}
}
