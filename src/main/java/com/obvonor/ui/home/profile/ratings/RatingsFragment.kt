package com.obvonor.ui.home.profile.ratings

/**
 * Log tag, private to this file.
 */
private const val TAG = "RatingsFragment"
