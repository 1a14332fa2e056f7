package com.obvonor.ui.home_landing

/**
 * File-private, so other files can declare their own TAG without clashing.
 */
private const val TAG = "ShowCaseFragment"
