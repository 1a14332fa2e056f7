package com.obvonor.ui.home.profile.reviews

/**
 * Private to this file.
 */
private const val TAG = "Review1Fragment"
