package com.obvonor.ui.auth.location

/**
 * This TAG is private to this file, so it does not clash with the same-named constants elsewhere
 * in the package.
 */
private const val TAG = "PredictionsViewModel"
