/*
 * Runs pendingReviewFlow with the activity's userRepository and returns its result.
 */
package com.obvonor.ui.home

suspend fun HomeActivity.checkPendingReview() = pendingReviewFlow(userRepository)
