package com.obvonor.ui.home.profile.reviews

/**
 * Log tag named after the fragment, visible only within this file.
 */
private const val TAG = "Review2Fragment"
