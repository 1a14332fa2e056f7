/*
 * Deletes an event through api.deleteEvent, retrying only when the call throws an IOException, and
 * turns each HTTP response into a Result. The nested toResult maps status codes to success or
 * failure variants and may post app-wide notifications through ObservableCenter. The loop makes up
 * to retries - 1 attempts with growing waits, then one last attempt whose exception becomes a
 * NetworkError. Any response that arrives, even a 500, is returned at once and is not retried.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CancelEventRequestBody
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * When retries is at least 1 this makes retries attempts in total; with zero or negative retries
 * the loop is skipped and only the final attempt runs.
 */
internal suspend fun EventRepository.deleteEventRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double, maxDelay: Long,
    eventId: String,
    reason: String,
): Result<Unit> = supervisorScope {
    // Declared locally so it can use service for error parsing and service.context for
    // notifications.
    fun Response<Unit>.toResult(): Result<Unit> {
        return when (code()) {
            // A Response<Unit> with a body becomes DataSuccess; a missing body becomes
            // EmptySuccess.
            200, 204 -> body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> NotFound(code(), service.getError(this@toResult)!!)
            401 -> Unathorized(code(), service.getError(this@toResult)!!)
            400, 403 -> {
                val originalError = service.getOriginalError(this@toResult)
                // An outdated_app_version error also posts a forceUpdate notification, and the
                // call still returns CallFailure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(code(), originalError ?: ErrorMessage(code().toString(), "Unknown"))
            }

            500 -> ServerError(code(), service.getError(this@toResult)!!)
            // For 413 the raw error body text, which may be null, becomes the message.
            413 -> CallFailure(
                code(),
                ErrorMessage(
                    code().toString(),
                    errorBody()?.string()
                )
            )
            // Posts maintenanceMode before the ServerError is built and returned.
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(code(), service.getError(this@toResult)!!)
            }
            else -> {
                // Reached only by codes not matched above: for example 409 gives CallFailure,
                // while 302 or 502 gives Unknown; 500 never gets here.
                if (code() in 400..500) {
                    CallFailure(
                        code(), service.getOriginalError(this@toResult)
                            ?: ErrorMessage(code().toString(), "Unknown")
                    )
                } else {
                    Unknown(this@toResult)
                }
            }
        }
    }

    // Retry on IOException with a growing delay capped at maxDelay; the last attempt is made below.
    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            return@supervisorScope api.deleteEvent(
                eventId,
                CancelEventRequestBody(
                    getCancellationRescheduleReasonKey(reason)
                )
            ).toResult()
        } catch (e: Exception) {
            // Only IOException is retried; any other exception ends the loop at once. Cancellation
            // is rethrown and the rest are reported to Crashlytics.
            when (e) {
                is CancellationException -> throw e
                is IOException -> {
                    Log.w("BaseService", e.localizedMessage.orEmpty())
                    delay(currentDelay)
                    // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200,
                    // then 300, because the computed 400 is capped.
                    currentDelay =
                        (currentDelay.times(factor)).toLong().coerceAtMost(maxDelay)
                }
                else -> {
                    e.printStackTrace()
                    Log.w("BaseService", e.localizedMessage.orEmpty())
                    Firebase.crashlytics.recordException(e)
                    return@supervisorScope NetworkError(
                        e, e.localizedMessage
                            ?: service.context.getString(R.string.offline_window_title)
                    )
                }
            }
        }
    }
    // No retry follows this attempt, so an IOException here ends as a NetworkError.
    try {
        return@supervisorScope api.deleteEvent(
            eventId, CancelEventRequestBody(
                getCancellationRescheduleReasonKey(reason)
            )
        ).toResult()
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation propagates instead of becoming a NetworkError.
        if (e is CancellationException) throw e
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        // As in the loop, an IOException is logged but not sent to Crashlytics; when
        // localizedMessage is null, the message falls back to the offline_window_title string.
        if (e !is IOException) Firebase.crashlytics.recordException(e)
        return@supervisorScope NetworkError(
            e, e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
