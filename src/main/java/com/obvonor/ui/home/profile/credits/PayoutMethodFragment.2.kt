package com.obvonor.ui.home.profile.credits

/**
 * Log tag for the payout screen, private to this file.
 */
private const val TAG = "PayoutFragment"
