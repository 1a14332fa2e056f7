/*
 * Calls setLocationAndProfilingDataRetry inside a supervisorScope and passes every argument
 * through unchanged by name. The retry and backoff settings, the three survey-answer preference
 * lists and the chosen location reach that call as given.
 */
package com.obvonor.repos.user

import com.obvonor.model.SurveyAnswer
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import com.obvonor.repos.geolocation.GoogleResponseItem
import kotlinx.coroutines.supervisorScope

suspend fun UserRepository.locationProfileUpdate(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventSizesPreferences: List<SurveyAnswer>,
    eventCategoriesPreferences: List<SurveyAnswer>,
    eventBusinessLinesPreferences: List<SurveyAnswer>,
    selectedLocation: GoogleResponseItem,
    repository: UserRepository
): Result<*> = supervisorScope {
    // The scope's value is this call's result, so the caller receives that Result as it is.
    setLocationAndProfilingDataRetry(
        initialDelay = initialDelay,
        retries = retries,
        service = service,
        factor = factor,
        maxDelay = maxDelay,
        eventSizesPreferences = eventSizesPreferences,
        eventCategoriesPreferences = eventCategoriesPreferences,
        eventBusinessLinesPreferences = eventBusinessLinesPreferences,
        selectedLocation = selectedLocation,
        repository = repository
    )
}
