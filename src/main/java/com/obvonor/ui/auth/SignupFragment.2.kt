package com.obvonor.ui.auth

/**
 * File-private, so it does not clash with the TAG constants in other files of this package.
 */
private const val TAG = "SignupFragment"
