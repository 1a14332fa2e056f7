package com.obvonor.ui.auth

/**
 * Log tag named after the fragment. It is private to this file.
 */
private const val TAG = "OnboardingFragment"
