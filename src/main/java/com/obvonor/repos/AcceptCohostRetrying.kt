/*
 * Sends the event's accept or decline to the acceptCohost endpoint and turns the HTTP response
 * into a Result subtype. An IOException leads to another try after a growing delay. The local
 * runCatching retries by calling itself, and it shares attempts and currentDelay with run. Some
 * status codes also post app-wide notifications through ObservableCenter: a forced update for one
 * server error code, and maintenance mode for 503. Exceptions that are not retried go to
 * onException, which builds a NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.IdCohostBody
import com.obvonor.model.LastTransaction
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

internal object AcceptCohostRetrying {
    suspend fun run(
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long,
        eventRepository: EventRepository,
        eventId: String,
        accept: Boolean,
    ): Result<LastTransaction> {
        // These live in run's scope, so each recursive runCatching call sees the values updated by
        // the call before it.
        var currentDelay = initialDelay
        var attempts = 0
        // IOExceptions are retried with exponential backoff; the last attempt reports any failure.
        suspend fun runCatching(): Result<LastTransaction> {
            return try {
                val response = eventRepository.api.acceptCohost(eventId, IdCohostBody(accept))
                // Only 200 and 204 count as success; any other 2xx code reaches the final else
                // branch and becomes Unknown.
                if (listOf(200, 204).contains(response.code())) {
                    // A response with no body, such as a 204, gives EmptySuccess; otherwise
                    // DataSuccess wraps the parsed body.
                    if (response.body() != null)
                        DataSuccess(response.body()!!)
                    else
                        EmptySuccess
                } else if (response.code() == 404) {
                    NotFound(response.code(), service.getError(response)!!)
                } else if (response.code() == 401) {
                    Unathorized(response.code(), service.getError(response)!!)
                } else if (response.code() == 400 || response.code() == 403) {
                    // For 400 and 403, the parsed server error is kept whole; if there is none,
                    // the status code string and "Unknown" are used instead.
                    val originalError = service.getOriginalError(response)
                    // The server error code outdated_app_version also posts a forceUpdate
                    // notification before the failure is returned.
                    if (originalError?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(
                            service.context, NotificationType.forceUpdate, null,
                        )
                    }
                    CallFailure(
                        response.code(),
                        originalError ?: ErrorMessage(response.code().toString(), "Unknown"),
                    )
                } else if (response.code() == 500) {
                    ServerError(response.code(), service.getError(response)!!)
                } else if (response.code() == 503) {
                    ObservableCenter.postNotification(
                        service.context, NotificationType.maintenanceMode, null,
                    )
                    ServerError(response.code(), service.getError(response)!!)
                } else if (response.code() == 413) {
                    // For 413, the raw error body text becomes the message instead of a parsed
                    // error.
                    CallFailure(
                        response.code(),
                        ErrorMessage(response.code().toString(), response.errorBody()?.string()),
                    )
                } else if (response.code() in 400..500) {
                    // The remaining 4xx codes (402, 405 to 412, 414 to 499) land here, because 500
                    // was matched earlier.
                    CallFailure(
                        response.code(),
                        service.getOriginalError(response)
                            ?: ErrorMessage(response.code().toString(), "Unknown"),
                    )
                } else {
                    Unknown(response)
                }
            } catch (e: IOException) {
                // retries counts total calls. With retries = 3, initialDelay = 1000 and factor =
                // 2.0, the first two IOExceptions wait 1000 ms and then 2000 ms, and a third
                // failure (attempts = 2) goes to onException. With retries of 1 or less, nothing
                // is retried.
                if (attempts < retries - 1) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                    delay(currentDelay)
                    // The cap is applied after multiplying, so with maxDelay = 3000 a delay of
                    // 2000 * 2.0 = 4000 becomes 3000.
                    currentDelay = (currentDelay * factor)
                        .toLong()
                        .coerceAtMost(maxDelay)
                    attempts++
                    return runCatching()
                } else {
                    return onException(e, service)
                }
            } catch (e: Exception) {
                // Any other exception, including one thrown while reading an error response, is
                // reported at once without a retry.
                return onException(e, service)
            }
        }
        return runCatching()
    }

    /**
     * Logs the exception and returns a NetworkError that carries its message, or the offline
     * window title string when the message is null.
     */
    private fun onException(exception: Exception, service: BaseService): Result<LastTransaction> {
        exception.printStackTrace()
        Log.w("BaseService", exception.localizedMessage ?: "")
        // Only non-IO exceptions are recorded in Crashlytics.
        if (exception !is IOException) {
            Firebase.crashlytics.recordException(exception)
        }
        return NetworkError(
            exception,
            exception.localizedMessage
                ?: service.context.getString(R.string.offline_window_title),
        )
    }
}
