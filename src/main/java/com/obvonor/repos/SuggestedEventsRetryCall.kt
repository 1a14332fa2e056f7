/*
 * Fetches the suggested-events section with the location filter as query parameters and maps the
 * HTTP status to a Result subtype. run calls fetchResult repeatedly, waiting an exponentially
 * growing, capped delay after each IOException. Any other exception, and any exception on the
 * final attempt, becomes a NetworkError through networkError. Some status codes also post app-wide
 * notifications before returning.
 */
package com.obvonor.repos

import android.util.Log

import com.obvonor.R
import com.obvonor.model.LocationFilter
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import com.obvonor.network.Unknown
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.io.IOException

import kotlinx.coroutines.delay

/**
 * retries counts all attempts, including the final one made outside the loop.
 */
internal class SuggestedEventsRetryCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val locationFilter: LocationFilter,
    private val repository: ItemRepository
) {

    /**
     * With retries below 2 the loop body never runs, so only a single attempt is made.
     */
    suspend fun run(): Result<SuggestedEventsSection> {
        var currentDelay = initialDelay
        // IOExceptions are retried with a growing delay; the last attempt is not retried.
        repeat(retries - 1) {
            try {
                return fetchResult()
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // For example, initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100,
                // 200 and then 300 instead of 400.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Non-IO exceptions end the call at once without a retry, including those thrown
                // while building the result.
                return networkError(e)
            }
        }
        try {
            return fetchResult()
        } catch (e: Exception) {
            return networkError(e)
        }
    }

    private suspend fun fetchResult(): Result<SuggestedEventsSection> {
        val fieldsMap = mutableMapOf<String, String>()
        // The filter writes its own entries into this map, which becomes the request's query
        // parameters.
        locationFilter.addToQueryParamMap(fieldsMap)

        val response = repository.api.getSuggestedEvents(fieldsMap)
        val statusCode = response.code()

        val result: Result<SuggestedEventsSection>

        when (statusCode) {
            200, 204 -> {
                // A success status with no body, such as 204, yields EmptySuccess rather than
                // DataSuccess.
                result = response.body()?.let { body -> DataSuccess(body) } ?: EmptySuccess
            }

            404 -> {
                result = NotFound(response.code(), service.getError(response)!!)
            }

            401 -> {
                result = Unathorized(response.code(), service.getError(response)!!)
            }

            400, 403 -> {
                val error = service.getOriginalError(response)
                // A 400 or 403 whose error code is outdated_app_version also broadcasts a
                // force-update notification.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                result = CallFailure(response.code(), error!!)
            }

            500 -> {
                result = ServerError(response.code(), service.getError(response)!!)
            }

            503 -> {
                // A 503 posts a maintenance-mode notification and is otherwise reported like a
                // 500.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                result = ServerError(response.code(), service.getError(response)!!)
            }

            413 -> {
                // A 413 keeps the raw error body text as its message instead of a parsed error.
                result = CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )
            }

            in 400..500 -> {
                // Only 4xx codes without a branch above reach here, such as 409. A missing parsed
                // error becomes a placeholder message.
                val callFailureError =
                    service.getOriginalError(response)
                        ?: ErrorMessage(response.code().toString(), "Unknown")
                result = CallFailure(response.code(), callFailureError)
            }
            else -> {
                // Any other status, such as 302 or 502, wraps the raw response.
                result = Unknown(response)
            }
        }
        return result
    }

    private fun networkError(e: Exception): Result<SuggestedEventsSection> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-IO exceptions are recorded in Crashlytics, so connectivity failures are only
        // logged.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // The exception's own message is preferred, and the offline string resource covers a null
        // message.
        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
