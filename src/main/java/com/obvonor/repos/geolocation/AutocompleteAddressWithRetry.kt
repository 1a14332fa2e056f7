/*
 * Runs the autocomplete request inside a supervisorScope, passing every argument unchanged to
 * autocompletePlacesApiCall and returning its Result.
 */
package com.obvonor.repos.geolocation

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

private suspend fun GeolocationService.autocompleteAddressWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    geolocationService: GeolocationService,
    sessionToken: String,
    input: String,
): Result<AutocompletePlacesResponse> = supervisorScope {
    autocompletePlacesApiCall(
        initialDelay,
        retries,
        service,
        factor,
        maxDelay,
        geolocationService,
        sessionToken,
        input
    )
}
