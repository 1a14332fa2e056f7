package com.obvonor.ui.home.profile

/**
 * Declared const, so its value is inlined into every caller at compile time.
 */
const val MAX_CREDITS = 5
