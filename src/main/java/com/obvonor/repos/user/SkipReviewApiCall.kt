/*
 * Calls `userApi.skipReview` with the experience id and turns the reply into a `Result`, posting
 * app-wide notifications for some error codes. The loop makes up to `retries - 1` attempts, and
 * only an `IOException` leads to another one. Any HTTP reply, including 4xx and 5xx, returns at
 * once, and any other exception returns a `NetworkError`. One final attempt after the loop has its
 * own catch and is not retried, so there are at most `retries` calls and always at least one. The
 * status mapping appears twice, so a change to one copy must be made in the other.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import java.io.IOException

/** Calls skip review, retrying on I/O errors with exponential backoff, and maps the HTTP status to a [Result]. */
suspend fun UserRepository.skipReviewApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    experience: Experience,
): Result<Unit> = supervisorScope {
    // Grows after each `IOException`; with `initialDelay` 100, `factor` 2.0 and `maxDelay` 1000
    // the waits are 100, 200, 400, 800, then 1000 each time.
    var currentDelay = initialDelay
    // With `retries` at 1 or less this runs zero times and only the final call below is made.
    repeat(retries - 1) {
        try {
            val response = userApi.skipReview(experience.id)
            // `return@supervisorScope` leaves the whole function, so any reply ends the retries,
            // even 500 or 503.
            return@supervisorScope when (response.code()) {
                // A null body, as a 204 usually has, gives `EmptySuccess`.
                200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                404 -> {
                    // If `getError` returns null, `!!` throws, and the generic `Exception` branch
                    // below turns that into a `NetworkError` without retrying.
                    val error = service.getError<Unit>(response)!!
                    NotFound(response.code(), error)
                }
                401 -> {
                    val error = service.getError<Unit>(response)!!
                    Unathorized(response.code(), error)
                }
                // `when` takes the first match, so 400, 403 and 413 must stay above `in 400..500`
                // to get their own handling.
                400, 403 -> {
                    val originalError = service.getOriginalError<Unit>(response)
                    // The force-update notification is only a side effect; the caller still gets a
                    // `CallFailure`.
                    if (originalError?.code == "outdated_app_version")
                        ObservableCenter.postNotification(
                            service.context,
                            NotificationType.forceUpdate,
                            null,
                        )
                    CallFailure(response.code(), originalError!!)
                }
                500 -> {
                    val error = service.getError<Unit>(response)!!
                    ServerError(response.code(), error)
                }
                // 503 is outside 400..500, so without this branch it would fall to `Unknown`; it
                // posts maintenance mode and then returns `ServerError`.
                503 -> {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.maintenanceMode,
                        null,
                    )
                    val error = service.getError<Unit>(response)!!
                    ServerError(response.code(), error)
                }
                413 -> {
                    // Uses the raw error body text rather than the service's parsers; the message
                    // is null when there is no error body.
                    val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    CallFailure(response.code(), error)
                }
                in 400..500 -> {
                    // Since 500 is matched above, this catches the remaining codes 402, 404–412
                    // except 404 and 413, and 414–499. It falls back to an "Unknown" message when
                    // no error can be parsed.
                    val originalError =
                        service.getOriginalError<Unit>(response)
                            ?: ErrorMessage(response.code().toString(), "Unknown")
                    CallFailure(response.code(), originalError)
                }
                else -> Unknown(response)
            }
        } catch (exception: IOException) {
            Log.w("BaseService", exception.localizedMessage ?: "")
            delay(currentDelay)
            // Multiplies, truncates to `Long`, then caps; 800 × 2.0 = 1600 becomes 1000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (exception: Exception) {
            // Any non-I/O failure is logged, sent to Crashlytics and returned at once without
            // retrying.
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            Firebase.crashlytics.recordException(exception)
            return@supervisorScope NetworkError(
                exception,
                exception.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title),
            )
        }
    }
    // The last attempt; an `IOException` here ends in a `NetworkError` instead of another wait.
    return@supervisorScope try {
        val response = userApi.skipReview(experience.id)
        when (response.code()) {
            200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> {
                val error = service.getError<Unit>(response)!!
                NotFound(response.code(), error)
            }
            401 -> {
                val error = service.getError<Unit>(response)!!
                Unathorized(response.code(), error)
            }
            400, 403 -> {
                val originalError = service.getOriginalError<Unit>(response)
                if (originalError?.code == "outdated_app_version")
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null,
                    )
                CallFailure(response.code(), originalError!!)
            }
            500 -> {
                val error = service.getError<Unit>(response)!!
                ServerError(response.code(), error)
            }
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null,
                )
                val error = service.getError<Unit>(response)!!
                ServerError(response.code(), error)
            }
            413 -> {
                val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                CallFailure(response.code(), error)
            }
            in 400..500 -> {
                val originalError =
                    service.getOriginalError<Unit>(response)
                        ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), originalError)
            }
            else -> Unknown(response)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        Log.w("BaseService", exception.localizedMessage ?: "")
        // I/O failures are logged but not sent to Crashlytics, as in the loop.
        if (exception !is IOException) {
            Firebase.crashlytics.recordException(exception)
        }
        // Falls back to the `offline_window_title` string when the exception has no localized
        // message.
        NetworkError(
            exception,
            exception.localizedMessage
                ?: service.context.getString(R.string.offline_window_title),
        )
    }
}
