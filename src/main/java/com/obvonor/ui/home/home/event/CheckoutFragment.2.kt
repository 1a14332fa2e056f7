package com.obvonor.ui.home.home.event

/**
 * Private top-level constants are file-scoped, so this TAG does not clash with the TAG declared in
 * EditEventFragment.kt.
 */
private const val TAG = "CheckoutFragment"
