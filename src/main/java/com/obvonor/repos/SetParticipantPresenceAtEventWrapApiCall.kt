/*
 * Forwards a participant presence update for an invitation to the repository's wrapper, inside a
 * supervisor scope, and returns its Result. The retry settings, service and ids pass through
 * unchanged.
 */
package com.obvonor.repos

import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun setParticipantPresenceAtEventWrapApiCall(
    initialDelay: Long, retries: Int, service: BaseService,
    factor: Double, maxDelay: Long,
    userId: String,
    invitationId: String,
    state: ParticipantPresenceStatus,
    repository: EventRepository,
    eventId: String,
): Result<Unit> =
    supervisorScope {
        // The repository itself is left out of the argument list, and eventId moves to the last
        // position.
        return@supervisorScope repository.wrapParticipantPresenceCall(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            userId,
            invitationId,
            state,
            eventId
        )
    }
