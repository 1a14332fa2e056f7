package com.obvonor.ui.home.profile.comehomer

/**
 * Private to this file, so it does not clash with the TAG in ComehomerFragment.kt.
 */
private const val TAG = "ComehomerViewModel"
