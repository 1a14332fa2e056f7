/*
 * Unlocks a user through userApi, retrying with exponential backoff on IOException, and turns the
 * HTTP response or exception into a Result. unlockUser sends each response to handleUnlockResponse
 * and each other exception to toNetworkError. The last attempt runs outside the loop, so any
 * exception there ends the call. handleUnlockResponse may also post force-update or maintenance
 * notifications through ObservableCenter before it returns.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FollowResponse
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
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

/*
Calls unlockUser with id param
and retries while receiving IOException
using exponential backoff
 */
suspend fun UserRepository.unlockUser(
    id: String,
    initialDelay: Long,//in ms
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long//in ms
): Result<FollowResponse> {
    return supervisorScope {
        var currentDelay = initialDelay
        // The loop makes retries - 1 guarded attempts, and the attempt after it is the last one.
        // With retries = 3 there are two looped tries plus one final try. If retries is 1 or less,
        // the loop is empty and only the final attempt runs.
        for (currentRequest in 0 until retries - 1) {
            try {
                val response = userApi.unlockUser(id)

                return@supervisorScope service.handleUnlockResponse(response)
            } catch (e: IOException) {
                Log.w(
                    "BaseService",
                    e.localizedMessage.orEmpty()
                )
                //connectivity exceptions,delay and continue loop
            } catch (e: Exception) {
                // Any exception that is not an IOException stops retrying at once and is always
                // recorded to Crashlytics.
                return@supervisorScope service.toNetworkError(
                    e,
                    recordAlways = true
                )
            }

            // The wait grows after each IO failure. With initialDelay 100, factor 2.0 and maxDelay
            // 300, the waits are 100, 200, then 300 (capped).
            delay(currentDelay)
            currentDelay =
                (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // If this final attempt throws an IOException, it becomes a NetworkError without being
        // recorded, because recordAlways is false.
        try {
            val response = userApi.unlockUser(id)
            service.handleUnlockResponse(response)
        } catch (e: Exception) {
            service.toNetworkError(
                e,
                recordAlways = false
            )
        }
    }
}

private fun BaseService.toNetworkError(
    e: Exception,
    recordAlways: Boolean
): Result<FollowResponse> {
    e.printStackTrace()
    Log.w(
        "BaseService",
        e.localizedMessage.orEmpty()
    )
    // IOExceptions are recorded only when recordAlways is set, and every other exception is always
    // recorded.
    if (recordAlways || e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // When the exception has no message, the offline window title string is used as the text.
    return NetworkError(
        e,
        e.localizedMessage ?: context.getString(R.string.offline_window_title)
    )
}

private fun BaseService.handleUnlockResponse(
    response: Response<FollowResponse>
): Result<FollowResponse> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_NO_CONTENT -> {
            // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
            val body = response.body()
            if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }
        HttpURLConnection.HTTP_NOT_FOUND -> {
            // If getError returns null, the !! throws, and the caller's catch turns that into a
            // NetworkError.
            NotFound(
                response.code(),
                getError(response)!!
            )
        }
        HttpURLConnection.HTTP_UNAUTHORIZED -> {
            Unathorized(
                response.code(),
                getError(response)!!
            )
        }
        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
            val originalError = getOriginalError(response)
            // Only the code outdated_app_version posts the force-update notification, and the
            // CallFailure is returned in every case.
            when (originalError?.code) {
                "outdated_app_version" -> {
                    ObservableCenter.postNotification(
                        context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
            }
            CallFailure(
                response.code(),
                originalError!!
            )
        }
        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
            ServerError(
                response.code(),
                getError(response)!!
            )
        }
        HttpURLConnection.HTTP_UNAVAILABLE -> {
            // A 503 posts the maintenance-mode notification before it returns ServerError.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(
                response.code(),
                getError(response)!!
            )
        }
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
            // A 413 keeps the raw error body text as the message instead of a parsed error.
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }
        in 400..500 -> {
            // Only the 4xx codes not matched above reach here, because 500 is handled earlier. If
            // no error can be parsed, the message becomes the status code with the text Unknown.
            val originalError = getOriginalError(response)
                ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(
                response.code(),
                originalError
            )
        }
        else -> {
            // Every other code, such as 3xx, 201, or a 5xx other than 500 and 503, returns Unknown
            // wrapping the raw response.
            Unknown(response)
        }
    }
}
