package com.obvonor.ui.home.home.filters

/**
 * Private to this file, so it does not clash with the fragment's TAG.
 */
private const val TAG = "ProximityViewModel"
