/*
 * Wraps the chat start request as an invokable object that builds a new StartChatAttempt from its
 * settings on every call.
 */
package com.obvonor.repos.user

import com.obvonor.model.ChatIdAndGroup
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class StartChatCall (
 private val initialDelay: Long,
 private val retries: Int,
 private val service: BaseService,
 private val factor: Double,
 private val maxDelay: Long,
 private val repository:UserRepository,
 private val userId: String
) {

 /**
  * Suspends until the attempt's run returns its Result.
  */
 suspend operator fun invoke(): Result<ChatIdAndGroup> = supervisorScope {
  val attempt = StartChatAttempt(
   initialDelay, retries, service, factor, maxDelay, repository, userId)
  attempt.run()
 }
}
