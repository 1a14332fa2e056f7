package com.obvonor.ui.home.home

/**
 * Private, so it does not clash with the TAG in HomeViewModel in the same package.
 */
private const val TAG = "HomeFragment"
