/*
 * Wraps a single place-autocomplete lookup: invoking the object forwards its stored backoff
 * settings, session token and input text to autocompletePlacesApiCall inside a supervisorScope.
 */
package com.obvonor.repos.geolocation

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class AutocompletePlacesRequest (
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val geolocationService: GeolocationService,
    private val sessionToken: String,
    private val input: String
        ) {

    /**
     * The service is passed both as receiver and as an argument, and the call's Result is returned
     * unchanged.
     */
    suspend operator fun invoke(): Result<AutocompletePlacesResponse> = supervisorScope {
        geolocationService.autocompletePlacesApiCall(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            geolocationService,
            sessionToken,
            input)
    }

}
