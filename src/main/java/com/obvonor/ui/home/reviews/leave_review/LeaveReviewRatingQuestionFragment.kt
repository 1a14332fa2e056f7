package com.obvonor.ui.home.reviews.leave_review

/**
 * Argument key for the question index; both sides must use this exact string.
 */
private const val QUESTION_INDEX_KEY = "QUESTION_INDEX"
