package com.obvonor.ui.home.home.filters

/**
 * Private to this file, so it does not clash with other TAG constants in the package.
 */
private const val TAG = "ProximityFragment"
