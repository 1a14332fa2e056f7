package com.obvonor.ui.home.profile

/**
 * Exactly 23 characters, the log-tag length limit on older Android versions.
 */
private const val TAG = "YourInvitationsFragment"
