/*
 * Hands back the Job of a background repository refresh, so callers can cancel or join it instead
 * of waiting for the refresh.
 */
package com.obvonor.repos.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * skipReview の中で、渡された [kotlinx.coroutines.CoroutineScope] 上に
 * [UserRepository.refreshMe] を呼ぶコルーチンを起動する。
 */
internal class SkipReviewLauncher(
    private val repository: UserRepository,
) {
    /**
     * Returns at once, and cancelling the given scope also cancels the refresh.
     */
    fun launch(scope: CoroutineScope): Job =
        scope.launch {
            repository.refreshMe()
        }
}
