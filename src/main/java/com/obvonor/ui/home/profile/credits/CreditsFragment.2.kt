package com.obvonor.ui.home.profile.credits

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "CreditsFragment"
