/*
 * Passes the crew id, which may be null, straight to the user repository's exitCrew call and
 * returns its Result.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.network.Result

class ExitCrewRequest(
    private val model: EventDetailViewModel,
    private val crewId: String?,
) {
    suspend operator fun invoke(): Result<Any?> = model.userRepository.exitCrew(crewId)
}
