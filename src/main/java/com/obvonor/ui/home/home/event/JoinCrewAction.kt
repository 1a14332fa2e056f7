/*
 * Joins a crew by id through the view model's user repository, returning its result.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.CrewResponse
import com.obvonor.network.Result

suspend fun EventDetailViewModel.joinCrewAction(crewId: String): Result<CrewResponse> {
    return userRepository.joinCrew(crewId)
}
