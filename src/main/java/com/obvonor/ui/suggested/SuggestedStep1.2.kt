package com.obvonor.ui.suggested

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "SuggestedStep1Fragment"
