package com.obvonor.ui.home.home.subhome

/**
 * Top-level private, so the name is visible only in this file.
 */
private const val TAG = "SubHomeFragment"
