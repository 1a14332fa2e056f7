package com.obvonor.ui.auth.location

/**
 * Log tag; equals the name LanguageFragment passes to ObvonorObserver.
 */
private const val TAG = "LanguageFragment"
