/*
 * Runs an invitation fetch for one event by building an InvitationRetry from every constructor
 * argument and invoking it inside supervisorScope, returning its Result<Invitation?> unchanged.
 */
package com.obvonor.repos

import com.obvonor.model.Invitation
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class GetInvitationWrapApiCall(private val initialDelay: Long,
                               private val retries: Int,
                               private val service: BaseService,
                               private val factor: Double,
                               private val maxDelay: Long,
                               private val repository: EventRepository,
                               private val eventId: String,
                               private val invitationId: String) {
    /**
     * Inside supervisorScope, a failing child coroutine does not cancel its siblings or the
     * enclosing scope.
     */
    suspend fun execute(): Result<Invitation?> = supervisorScope {
        InvitationRetry(initialDelay, retries, service, factor, maxDelay, repository, eventId, invitationId)()
    }
}
