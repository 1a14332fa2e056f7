/*
 * Fetches one page of an event's followers through the given API and turns either the HTTP
 * response or a thrown exception into a Result. getFollowersWrapped calls the API in a retry loop,
 * toResult classifies the status code, and networkError wraps exceptions. Only IOException
 * triggers a retry; any other exception ends the call at once.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BaseComehomer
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
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun BaseService.getFollowersWrapped(
    api: EventApi,
    eventId: String,
    page: Int,
    limit: Int,
    retries: Int,
    initialDelay: Long,
    factor: Double,
    maxDelay: Long
): Result<List<BaseComehomer>> {
    // Grows after each failed attempt, so the waits form a capped geometric series.
    var currentDelay = initialDelay

    return supervisorScope {
        // Retry on I/O failures with a growing delay, capped at maxDelay; the last attempt is made below.
        repeat(retries - 1) {
            try {
                // Any response, whatever its status, returns at once; only a thrown exception can
                // lead to another attempt.
                return@supervisorScope toResult(api.getFollowers(eventId, page, limit))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300,
                // 300 and so on.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                return@supervisorScope networkError(e)
            }
        }

        // When retries is 0 or 1 the loop runs no times and this is the only call; here an
        // IOException is also mapped instead of retried.
        try { toResult(api.getFollowers(eventId, page, limit)) } catch (e: Exception) { networkError(e) }
    }
}

private fun BaseService.networkError(e: Exception): Result<List<BaseComehomer>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged, while other exceptions are also reported to Crashlytics.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    val message = e.localizedMessage ?: context.getString(R.string.offline_window_title)
    return NetworkError(e, message)
}

private fun BaseService.toResult(response: Response<List<BaseComehomer>>): Result<List<BaseComehomer>> {
    val code = response.code()
    return when {
        code == 200 || code == 204 -> {
            val body = response.body()
            // A 200 or 204 without a body becomes EmptySuccess.
            if (body == null) EmptySuccess else DataSuccess(body)
        }
        code == 404 -> NotFound(code, getError(response)!!)
        code == 401 -> Unathorized(code, getError(response)!!)
        // Because the specific codes are matched first, 400 and 403 never fall through to the
        // range branch below.
        code == 400 || code == 403 -> {
            val error = getOriginalError(response)
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, error!!)
        }
        code == 500 -> ServerError(code, getError(response)!!)
        code == 503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(code, getError(response)!!)
        }
        code == 413 -> {
            val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
            CallFailure(code, error)
        }
        // 500 is taken earlier, so this range catches the remaining 4xx codes, such as 409 or 422.
        code in 400..500 -> {
            val error = getOriginalError(response)
            val defaultError = ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(code, error ?: defaultError)
        }
        else -> Unknown(response)
    }
}
