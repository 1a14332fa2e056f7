/*
 * Fetches an event's availability and turns it into a Result, retrying only on IOException. The
 * first retries - 1 attempts run inside a loop: an IOException waits and then grows the delay,
 * while any other exception ends the call at once with NetworkError. A final attempt runs outside
 * the loop, and every exception there becomes NetworkError. Both paths map the HTTP status to a
 * Result subtype in the same order, and some statuses also post app-wide notifications through
 * ObservableCenter.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.EventAvailabilityResponse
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
 * The receiver supplies context, getError and getOriginalError, and repository supplies the api;
 * the backoff parameters apply only between looped attempts.
 */
suspend fun BaseService.getGenderAvailabilityWithRetry(
    repository: EventRepository,
    eventId: String,
    includeLoggedUser: Boolean,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long
): Result<EventAvailabilityResponse> {
    // The delay carries over between loop passes, so each IOException waits longer than the one
    // before it.
    var currentDelay = initialDelay
    // With retries of 1 or less this loop runs zero times, so only the final attempt below is
    // made.
    repeat(retries - 1) { attempt ->
        try {
            val response = repository.api.getAvailability(eventId, includeLoggedUser)
            // The return exits the whole function from inside the repeat lambda, so any response,
            // including an error status, ends retrying.
            return when {
                // A 204 usually has no body, so it normally yields EmptySuccess rather than
                // DataSuccess.
                response.code() == 200 || response.code() == 204 -> {
                    val data = response.body()
                    if (data != null) {
                        DataSuccess(data)
                    } else {
                        EmptySuccess
                    }
                }
                response.code() == 404 -> {
                    NotFound(response.code(), getError(response)!!)
                }
                response.code() == 401 -> {
                    Unathorized(response.code(), getError(response)!!)
                }
                // These statuses are handled before the general 4xx branch, so an outdated-version
                // error can trigger the force-update notice.
                response.code() == 400 || response.code() == 403 -> {
                    val error = this.getOriginalError(response)
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(this.context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(response.code(), error!!)
                }
                response.code() == 500 -> {
                    ServerError(response.code(), getError(response)!!)
                }
                response.code() == 503 -> {
                    // The maintenance notice is posted before the result is returned, so listeners
                    // hear of it whatever the caller does with the ServerError.
                    ObservableCenter.postNotification(this.context, NotificationType.maintenanceMode, null)
                    ServerError(response.code(), getError(response)!!)
                }
                // Status 413 takes the raw error body as text instead of the parsed error, and the
                // message may be null.
                response.code() == 413 -> {
                    val errorMessage = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    CallFailure(response.code(), errorMessage)
                }
                // Status 500 is caught earlier, so this range covers the remaining 4xx codes; 502
                // and other 5xx statuses apart from 503 fall through to Unknown.
                response.code() in 400 until 501 -> {
                    val error = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                    CallFailure(response.code(), error)
                }
                else -> Unknown(response)
            }
        } catch (e: java.io.IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            // Example: initialDelay 100, factor 2.0, maxDelay 300 waits 100, 200, 300, 300
            // milliseconds on successive failures.
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // Non-IO failures are reported to Crashlytics and are not retried.
            Firebase.crashlytics.recordException(e)
            return NetworkError(e, e.localizedMessage ?: this.context.getString(R.string.offline_window_title))
        }
    }
    // last attempt without catching IOException explicitly
    return try {
        // Because this call runs outside the loop, an IOException here is final, and the catch
        // below returns it as NetworkError.
        val response = repository.api.getAvailability(eventId, includeLoggedUser)
        when {
            response.code() == 200 || response.code() == 204 -> {
                val data = response.body()
                if (data != null) {
                    DataSuccess(data)
                } else {
                    EmptySuccess
                }
            }
            response.code() == 404 -> {
                NotFound(response.code(), getError(response)!!)
            }
            response.code() == 401 -> {
                Unathorized(response.code(), getError(response)!!)
            }
            response.code() == 400 || response.code() == 403 -> {
                val error = this.getOriginalError(response)
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(this.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            response.code() == 500 -> {
                ServerError(response.code(), getError(response)!!)
            }
            response.code() == 503 -> {
                ObservableCenter.postNotification(this.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), getError(response)!!)
            }
            response.code() == 413 -> {
                val errorMessage = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                CallFailure(response.code(), errorMessage)
            }
            response.code() in 400 until 501 -> {
                val error = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), error)
            }
            else -> Unknown(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only unexpected exceptions are reported to Crashlytics, matching the loop, which does
        // not report IOExceptions.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(e, e.localizedMessage ?: this.context.getString(R.string.offline_window_title))
    }
}
