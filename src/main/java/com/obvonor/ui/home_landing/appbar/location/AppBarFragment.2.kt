package com.obvonor.ui.home_landing.appbar.location

/**
 * File-private log tag, so other files can declare their own TAG without a clash.
 */
private const val TAG = "ShowCaseFragment"
