/*
 * Sends a follow-event request through repository.api and turns the HTTP response or thrown
 * exception into a Result. followEventWithRetry makes at most retries attempts. An IOException
 * before the last attempt is logged and waited out, and the request is tried again. Status 200 or
 * 204 gives DataSuccess with the body, or EmptySuccess when the body is null; any other status
 * goes to handleResponse and any ending exception goes to networkError. handleResponse may post
 * app-wide notifications through ObservableCenter before returning.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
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

// Retries on IOException with exponential backoff; the last attempt is made without retry.
suspend fun BaseService.followEventWithRetry(
    repository: EventRepository,
    id: String,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long
): Result<Any> = supervisorScope {
    // Each wait multiplies the delay by factor, capped at maxDelay; for example initialDelay 1000,
    // factor 2.0 and maxDelay 3000 give waits of 1000, 2000, 3000, 3000.
    var currentDelay = initialDelay
    // Runs retries - 1 guarded attempts, so retries of 1 or less skips the loop and only the final
    // attempt below is made.
    repeat(retries - 1) {
        try {
            val response = repository.api.followEvent(id)

            // Other 2xx codes such as 201 are not treated as success and go to handleResponse.
            if (response.code() == 200 || response.code() == 204) {
                val body = response.body()
                return@supervisorScope if (body != null) {
                    DataSuccess(body)
                } else {
                    EmptySuccess
                }
            } else {
                return@supervisorScope handleResponse(response)
            }
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return@supervisorScope networkError(e)
        }
    }
    // Final attempt has no retry, so any exception here, IOException included, becomes a
    // NetworkError.
    return@supervisorScope try {
        val response = repository.api.followEvent(id)
        if (response.code() == 200 || response.code() == 204) {
            val body = response.body()
            return@supervisorScope if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }
        return@supervisorScope handleResponse(response)
    } catch (e: Exception) {
        networkError(e)
    }
}

/**
 * Specific codes are matched before the 400..500 range, so 400, 401, 403, 404, 413 and 500 never
 * reach it; codes outside 400..500, such as 201 or 502, become Unknown.
 */
private fun BaseService.handleResponse(
    response: Response<Any>,
): Result<Any> {
    return when (response.code()) {
        404 -> NotFound(response.code(), getError(response)!!)
        401 -> Unathorized(response.code(), getError(response)!!)
        400, 403 -> {
            val error = getOriginalError(response)
            // An outdated_app_version error broadcasts forceUpdate, and the CallFailure is still
            // returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            return CallFailure(response.code(), error!!)
        }
        500 -> ServerError(response.code(), getError(response)!!)
        503 -> {
            // Maintenance mode is broadcast first, then a ServerError is returned like for 500.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            return ServerError(response.code(), getError(response)!!)
        }
        413 -> {
            CallFailure(response.code(), ErrorMessage(
                    code = response.code().toString(),
                    description = response.errorBody()?.string()
                )
            )
        }
        in 400..500 -> CallFailure(
            response.code(),
            getOriginalError(response) ?: ErrorMessage(
                    code = response.code().toString(),
                    description = "Unknown"
            )
        )
        else -> Unknown(response)
    }
}

/**
 * Every exception is logged, but only non-IO exceptions are recorded to Crashlytics; the message
 * falls back to the offline_window_title string when the exception has none.
 */
private fun BaseService.networkError(e: Exception): Result<Any> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")

    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }

    return NetworkError(
        e,
        e.localizedMessage ?: context.getString(R.string.offline_window_title)
    )
}
