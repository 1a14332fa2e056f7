/*
 * Runs one reverse-geocoding request for a coordinate pair. It passes all of its settings to a
 * ReverseGeolocationAttempt, invokes it inside a supervisor scope and returns that attempt's
 * Result unchanged.
 */
package com.obvonor.repos.geolocation

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class ReverseGeolocationCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val baseService: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val geolocationService: GeolocationService,
    private val latitude: Double,
    private val longitude: Double,
    private val sessionToken: String,
) {
    /**
     * supervisorScope suspends until the attempt returns, and a failing child coroutine launched
     * within it does not cancel its siblings.
     */
    suspend operator fun invoke(): Result<ReverseGeocodeResponse> =
        supervisorScope {
            return@supervisorScope ReverseGeolocationAttempt(
                initialDelay,
                retries,
                baseService,
                factor,
                maxDelay,
                geolocationService,
                latitude,
                longitude,
                sessionToken,
            )()
        }
}
