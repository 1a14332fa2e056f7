package com.obvonor.ui.auth.sign_up

/**
 * File-private, so the same name in other files of this package does not clash.
 */
private const val TAG="SignupFragment"
