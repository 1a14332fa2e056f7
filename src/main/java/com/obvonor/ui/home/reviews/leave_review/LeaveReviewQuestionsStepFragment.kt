package com.obvonor.ui.home.reviews.leave_review

/**
 * Opacity of 0.7 (70%) used for items drawn in reduced form.
 */
private const val REDUCED_ITEMS_ALPHA = .7f

/**
 * Argument key for the step index; the writer and the reader must use the same string.
 */
private const val STEP_INDEX_KEY = "STEP_INDEX"
