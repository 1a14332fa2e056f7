package com.obvonor.ui.home.home.event

/**
 * Being file-private, this TAG cannot clash with a TAG declared in another file.
 */
private const val TAG = "PreCheckoutFragment"
