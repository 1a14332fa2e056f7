package com.obvonor.ui.auth.signin

/**
 * File-private log tag, so only code in this file can use it.
 */
private const val TAG = "SigninFragment"
