/*
 * Pairs an option id with the title shown for it in the privacy-control list.
 */
package com.obvonor.ui.home.profile

data class PrivacyControlOption(val id: String, val title: String)
