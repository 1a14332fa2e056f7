@file:JvmName("SigninViewModelKt")

package com.obvonor.ui.auth.signin

/**
 * Log tag, visible only within this file.
 */
private const val TAG = "SigninViewModel"
