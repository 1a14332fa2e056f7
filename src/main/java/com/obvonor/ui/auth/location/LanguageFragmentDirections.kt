/*
 * Builds navigation directions for the language screen: one local action to the location screen
 * and pass-throughs to the authentication graph's global actions. The private constructor blocks
 * instantiation, so callers use the companion functions.
 */
package com.obvonor.ui.auth.location

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.R

class LanguageFragmentDirections private constructor() {
  companion object {
    fun languageFragmentToLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.languageFragment_to_locationFragment)

    fun actionGlobalNameFragment(): NavDirections = com.obvonor.AuthNavGraphDirections.actionGlobalNameFragment()

    fun actionGlobalLanguageFragment(): NavDirections = com.obvonor.AuthNavGraphDirections.actionGlobalLanguageFragment()

    fun actionGlobalPrivacyFragment(): NavDirections = com.obvonor.AuthNavGraphDirections.actionGlobalPrivacyFragment()

    /**
     * Passes the title and uri unchanged to the global web view action.
     */
    fun toWebViewFragment(title: String, uri: String): NavDirections = com.obvonor.AuthNavGraphDirections.toWebViewFragment(title, uri)
  }
}
