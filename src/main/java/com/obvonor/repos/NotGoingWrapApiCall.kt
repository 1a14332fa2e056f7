/*
 * Sends a "not going" request for an event with a passes count and turns the outcome into a
 * Result. notGoingWrapApiCall makes the call and retries after I/O failures, waiting longer each
 * time. Each HTTP response goes through handleResponse, which classifies the status code and may
 * post force-update or maintenance notifications. Other exceptions go through networkError, which
 * wraps them as a NetworkError. Both helpers are BaseService extensions that use its context and
 * its error parsers.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CancelResponse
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

/**
 * retries counts total attempts, made up of retries - 1 looped tries plus the final one, so a
 * value of 1 or less still makes exactly one call.
 */
suspend fun notGoingWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    eventId: String,
    passes: Int
): Result<CancelResponse?> = supervisorScope {
    var currentDelay = initialDelay

    // Retry on I/O failures with exponential backoff; the last attempt is made below
    repeat(retries - 1) {
        try {
            return@supervisorScope service.handleResponse(
                repository.api.notGoing(
                    eventId,
                    mapOf("passes" to passes)
                )
            )
        } catch (e: IOException) {
            val errorCode = e.localizedMessage ?: ""
            Log.w("BaseService", errorCode)
        } catch (e: Exception) {
            // Any exception other than an IOException ends the call at once, with no further
            // retries.
            return@supervisorScope service.networkError(e)
        }

        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelay 500, the waits between attempts are 100,
        // 200, 400, 500, 500.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    try {
        return@supervisorScope service.handleResponse(
            repository.api.notGoing(
                eventId,
                mapOf("passes" to passes)
            )
        )
    } catch (e: Exception) {
        // On this final attempt an IOException is no longer retried and becomes a NetworkError
        // like any other exception.
        return@supervisorScope service.networkError(e)
    }
}

private fun BaseService.handleResponse(response: Response<CancelResponse>): Result<CancelResponse?> {
    // Exact codes are matched before the 400..500 range, so 413 and 500 never reach that range
    // branch.
    return when (response.code()) {
        200, 204 -> {
            val result = response.body()
            if (result != null) {
                DataSuccess(result)
            } else {
                // A 200 or 204 with no body, as is usual for 204, yields EmptySuccess instead of
                // DataSuccess.
                EmptySuccess
            }
        }
        404 -> {
            val error = getError(response)
            NotFound(response.code(), error!!)
        }
        401 -> {
            val error = getError(response)
            Unathorized(response.code(), error!!)
        }
        400, 403 -> {
            val error = getOriginalError(response)

            when (error?.code) {
                "outdated_app_version" -> {
                    ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                }
            }
            // The notification is posted only for the outdated_app_version code, and the result is
            // still a CallFailure.
            CallFailure(response.code(), error!!)
        }
        500 -> {
            val error = getError(response)
            ServerError(response.code(), error!!)
        }
        503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            val error = getError(response)
            ServerError(response.code(), error!!)
        }
        413 -> {
            val errorCode = response.code().toString()
            // The raw error body text becomes the message, without going through the error
            // parsers.
            val errorMessage = response.errorBody()?.string()
            CallFailure(response.code(), ErrorMessage(errorCode, errorMessage))
        }
        in 400..500 -> {
            val error = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(response.code(), error)
        }
        else -> {
            // Codes outside every branch, such as 201, 302 or 502, give Unknown.
            Unknown(response)
        }
    }
}

private fun BaseService.networkError(exception: Exception): Result<CancelResponse?> {
    exception.printStackTrace()
    val errorCode = exception.localizedMessage ?: ""
    Log.w("BaseService", errorCode)
    // IOExceptions are only logged, while every other exception is also recorded in Crashlytics.
    if (exception !is IOException) {
        Firebase.crashlytics.recordException(exception)
    }
    val errorMessage =
        exception.localizedMessage ?: context.getString(R.string.offline_window_title)
    return NetworkError(exception, errorMessage)
}
