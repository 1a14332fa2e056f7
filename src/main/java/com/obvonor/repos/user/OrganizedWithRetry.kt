/*
 * Fetches a page of organized experiences for an event type and turns each HTTP reply into a typed
 * Result. organizedWithRetry calls userApi.getOrganized. It sends each response through
 * handleResponse and each thrown exception through networkFailure, both run on the given
 * BaseService for its context and error parsing. Only IOException leads to another attempt, and
 * any other exception ends the call at once. handleResponse can also post force-update or
 * maintenance notifications through ObservableCenter.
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
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Makes at most retries attempts in total, or exactly one when retries is below 2, and returns the
 * first outcome that is not an IOException.
 */
internal suspend fun UserRepository.organizedWithRetry(
    initialDelay : Long,
    retries : Int,
    service : BaseService,
    factor : Double,
    maxDelay: Long,
    page: Int,
    type: EventType
): Result<List<Experience>> = supervisorScope {
    var currentDelay = initialDelay

    // IOExceptions are retried with a growing delay; the last attempt runs outside the loop
    repeat(retries - 1) {
        try {
            val response = userApi.getOrganized(page,type.value)
            return@supervisorScope service.run { handleResponse(response) }
        } catch (e: IOException) {
            // Catching the IOException here lets control fall through to the delay and then the
            // next attempt.
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope service.run { networkFailure(e) }
        }

        delay(currentDelay)
        // The delay grows geometrically but is capped: with initialDelay 100, factor 2 and
        // maxDelay 500 the waits are 100, 200, 400, 500, 500.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // On this last attempt an IOException is passed to networkFailure and becomes a NetworkError
    // instead of another retry.
    return@supervisorScope try {
        val response = userApi.getOrganized(page,type.value)
        service.run { handleResponse(response) }
    } catch (e: Exception) {
        service.run { networkFailure(e) }
    }
}

/**
 * Specific codes are matched before the 400..500 range below, so only the remaining codes in that
 * range reach the generic CallFailure branch.
 */
private fun <T> BaseService.handleResponse(response: Response<T>): Result<T> {
    when (response.code()) {
        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
            val body = response.body()
            return if (body != null) {
                DataSuccess(body)
            } else {
                // A 200 or 204 with no body yields EmptySuccess, cast to fit Result<T>.
                EmptySuccess as Result<T>
            }
        }
        HttpURLConnection.HTTP_NOT_FOUND -> {
            val error = getError(response)!!

            return NotFound(response.code(), error)
        }
        HttpURLConnection.HTTP_UNAUTHORIZED -> {
            val error = getError(response)!!

            return Unathorized(response.code(), error)
        }

        HttpURLConnection.HTTP_BAD_REQUEST,HttpURLConnection.HTTP_FORBIDDEN -> {
            // For 400 and 403 the error comes from getOriginalError, and its code is checked for
            // the outdated app version value before CallFailure is built.
            val error = getOriginalError(response)

            if(error?.code == "outdated_app_version"){
                ObservableCenter.postNotification(
                    context,
                    NotificationType.forceUpdate,
                    null
                )
            }

            return CallFailure(response.code(), error!!)
        }
        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
            val error = getError(response)!!

            return ServerError(response.code(), error)
        }
        // A 503 posts a maintenanceMode notification before returning ServerError.
        503 -> {
            ObservableCenter.postNotification(
                context,
                NotificationType.maintenanceMode,
                null
            )
            val error = getError(response)!!

            return ServerError(response.code(), error)
        }
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE ->{
            // A 413 builds its message from the raw error body string instead of getError.
            val message = ErrorMessage(response.code().toString(),
                response.errorBody()?.string())

            return CallFailure(response.code(), message)
        }
        in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_INTERNAL_ERROR -> {

            // Reached for codes such as 409 or 422, and falls back to an "Unknown" ErrorMessage
            // when getOriginalError gives null.
            return CallFailure(
                response.code(),
                getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
        }
        else -> {
            // Codes outside every case above, such as 201, 302 or 502, return the raw response
            // wrapped in Unknown.
            return Unknown(response)
        }
    }
}

private fun <T> BaseService.networkFailure(e: Exception): Result<T> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged, while other exceptions are also recorded to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }

    // Uses the offline_window_title string when the exception has no localized message.
    return NetworkError(
        e, e.localizedMessage
            ?: context.getString(R.string.offline_window_title)
    )
}
