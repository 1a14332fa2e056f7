package com.obvonor.ui.mangopay

/**
 * A top-level const, so its value is inlined at each use site.
 */
const val MANGOPAY_3DS_REDIRECT_URL = "https://app.example/secure_payment_end"
private const val BROWSER_INFO_VERSION = 3
