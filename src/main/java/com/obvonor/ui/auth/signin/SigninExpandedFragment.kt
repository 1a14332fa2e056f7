package com.obvonor.ui.auth.signin

/**
 * File-private, so the same name in other files of this package does not clash.
 */
private const val TAG="SigninExpandedFragment"
