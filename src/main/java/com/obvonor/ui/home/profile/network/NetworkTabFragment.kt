package com.obvonor.ui.home.profile.network

private const val TAG = "NetworkTabFragment"

/**
 * Argument key under which each tab fragment receives its tab name.
 */
private const val KEY_TAB_ARG = "tab"
