/*
 * Fetches an event's shareable link, retrying with exponential backoff when the call throws an
 * IOException, and maps the outcome to a Result. shareLinkWithRetry makes the calls, passes each
 * HTTP response to toShareLinkResult, and sends exceptions that are not retried to
 * shareLinkNetworkError. toShareLinkResult maps status codes to Result variants and can post
 * force-update or maintenance notifications.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ResponseBodyEventShareableLink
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

suspend fun shareLinkWithRetry(
    initialDelay: Long,
    retries: Int,
    introspector: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    id: String,
): Result<ResponseBodyEventShareableLink> = supervisorScope {
    // With retries of 1 or less the loop runs zero times, so only the final attempt is made;
    // otherwise at most retries calls are made in total.
    var currentDelay = initialDelay

    // Initial attempts with exponential backoff
    repeat(retries - 1) {
        try {
            val response = repository.api.getLink(id)
            return@supervisorScope introspector.toShareLinkResult(response)
        } catch (e: IOException) {
            // Only IOException falls through to the delay and another attempt; any other exception
            // ends the function at once.
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope introspector.shareLinkNetworkError(e)
        }

        // Exponential backoff with delay
        delay(currentDelay)
        // Example: initialDelay 100, factor 2.0, maxDelay 1000 gives waits of 100, 200, 400, 800,
        // then 1000 for every later wait.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // Final attempt; IOExceptions are no longer retried
    try {
        val response = repository.api.getLink(id)
        return@supervisorScope introspector.toShareLinkResult(response)
    } catch (e: Exception) {
        return@supervisorScope introspector.shareLinkNetworkError(e)
    }
}

private fun BaseService.toShareLinkResult(response: Response<ResponseBodyEventShareableLink>): Result<ResponseBodyEventShareableLink> {
    return when (response.code()) {
        200, 204 -> {
            // A 204 reply usually has no body, so it yields EmptySuccess rather than DataSuccess.
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        }
        404 -> {
            NotFound(response.code(), getError(response)!!)
        }
        401 -> {
            Unathorized(response.code(), getError(response)!!)
        }
        400, 403 -> {
            val error = getOriginalError(response)
            // The force-update notification is posted only for this error code, and the result is
            // still a CallFailure.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), error!!)
        }
        500 -> {
            ServerError(response.code(), getError(response)!!)
        }
        503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        413 -> {
            CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        }
        in 400..500 -> {
            CallFailure(response.code(), getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
        }
        else -> {
            // Covers codes such as 201, 3xx, 501 and 502.
            Unknown(response)
        }
    }
}

private fun BaseService.shareLinkNetworkError(e: Exception): Result<ResponseBodyEventShareableLink> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are logged but not sent to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
}
