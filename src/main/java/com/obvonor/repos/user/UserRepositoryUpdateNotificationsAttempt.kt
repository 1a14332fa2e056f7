/*
 * Fetches the first page of user notifications (ten per page) through userApi and turns the
 * outcome into a Result. updateNotificationsAttempt makes up to times calls. All but the last sit
 * in a loop that retries only after an IOException. The last call stands alone and turns every
 * exception into a NetworkError. handleNotificationsResponse maps status codes to Result subtypes
 * and, for some codes, posts app-wide notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserNotification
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
import retrofit2.Response
import java.io.IOException

// IO failures are retried with a growing delay; any other failure ends the call at once.
suspend fun UserRepository.updateNotificationsAttempt(
    initialDelay: Long,
    times: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long
): Result<List<UserNotification>> {
    var currentDelay = initialDelay
    // With times of 1 or less this loop runs zero times, so only the single final call below is
    // made.
    repeat(times - 1) {
        try {
            val response = userApi.getNotifications(10, 1)
            // Any HTTP response, error codes included, returns at once; only a thrown exception
            // leads to another attempt.
            return handleNotificationsResponse(service, response)
        } catch (e: IOException) {
            // IO failures are only logged, not sent to Crashlytics, so control falls through to
            // the delay and the next attempt.
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return NetworkError(
                e, e.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title)
            )
        }
        delay(currentDelay)
        // Example: initialDelay 100, factor 2, maxDelay 150 gives waits of 100 and then 150, since
        // 200 is capped.
        currentDelay =
            (currentDelay * factor).toLong().coerceAtMost(
                maxDelay
            )
    }
    try {
        val response = userApi.getNotifications(
            10, 1
        )
        return handleNotificationsResponse(service, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // The last attempt still reports only non-IO exceptions, but both kinds return
        // NetworkError.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            e, e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }
}

private fun handleNotificationsResponse(
    service: BaseService,
    response: Response<List<UserNotification>>
): Result<List<UserNotification>> {
    return when (response.code()) {
        // A null body gives EmptySuccess; other 2xx codes match no branch and end as Unknown.
        200, 204 -> response.body()?.let { DataSuccess(it) }
            ?: EmptySuccess

        // If getError returns null the !! throws, and the caller's catch turns that into a
        // NetworkError.
        404 -> NotFound(
            response.code(), service.getError(response)!!
        )

        401 -> Unathorized(
            response.code(), service.getError(response)!!
        )

        // 413 builds its message from the raw error body text instead of service's error parsers.
        413 -> CallFailure(
            response.code(), ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            )
        )

        400, 403 -> {
            val originalError = service.getOriginalError(response)
            // An outdated_app_version code also broadcasts forceUpdate before the failure is
            // returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate, null
                )
            }
            CallFailure(response.code(), originalError!!)
        }

        500 -> ServerError(
            response.code(), service.getError(response)!!
        )

        // 503 always posts maintenanceMode before returning ServerError.
        503 -> {
            ObservableCenter.postNotification(
                service.context,
                NotificationType.maintenanceMode, null
            )
            ServerError(
                response.code(), service.getError(response)!!
            )
        }

        in 400..500 -> CallFailure(
            response.code(), service.getOriginalError(response)
                ?: ErrorMessage(
                    response.code().toString(), "Unknown"
                )
        )

        else -> Unknown(response)
    }
}
