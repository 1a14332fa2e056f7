/*
 * Emits Loading, then the given organizer's upcoming events from the comehomer repository.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.Experience
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun EventDetailViewModel.upcomingEventsEmit(scope: LiveDataScope<Result<List<Experience>>>, organizerId: String) {
    scope.emit(Loading)
    // The repository's Result is emitted unchanged, right after the Loading state.
    scope.emit(comehomerRepository.getUpcomingEvents(organizerId))
}
