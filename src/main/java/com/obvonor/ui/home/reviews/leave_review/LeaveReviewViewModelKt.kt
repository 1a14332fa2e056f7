@file:JvmName("LeaveReviewViewModelKt")

package com.obvonor.ui.home.reviews.leave_review

/**
 * Allowed review lengths, both ends inclusive: 16 and 250 pass, 15 and 251 fail.
 */
val VALID_REVIEW_LENGTH_INTERVAL = 16..250
