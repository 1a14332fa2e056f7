/*
 * Runs acceptInvitationWithRetry inside supervisorScope, passing the actual-prefixed limits as its
 * maxRetries, initialDelay and maxDelay with all other arguments unchanged, and returns its Result
 * as is.
 */
package com.obvonor.repos

import com.obvonor.model.Invitation
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

internal suspend inline fun EventRepository.acceptInvitationWrapApiCallDefault(
	actualMaxRetries: Int,
	actualInitialDelay: Long,
	factor: Double,
	baseService: BaseService,
	actualMaxDelay: Long,
	repository: EventRepository,
	eventId: String,
	invitationId: String,
	targetEmail: String,
	changedDisplayName: String
): Result<Invitation> {
	return supervisorScope {
		acceptInvitationWithRetry(
			actualMaxRetries, actualInitialDelay, factor,
			baseService, actualMaxDelay, repository, eventId, invitationId, targetEmail, changedDisplayName
		)
	}
}
