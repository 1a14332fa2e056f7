package com.obvonor.ui.home.home.subhome

/**
 * Android log tag kept private to this file.
 */
private const val TAG = "HomeViewModel"
