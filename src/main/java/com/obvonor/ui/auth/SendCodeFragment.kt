package com.obvonor.ui.auth

/**
 * At 16 characters this stays under the 23-character log-tag limit of older Android versions.
 */
private const val TAG = "SendCodeFragment"
