/*
 * Fetches the user's event tickets, retrying on IOException, and turns the HTTP response into a
 * Result. wrapTicketsCall calls userApi.getTickets and passes each response to
 * handleTicketsResponse. Other exceptions, and an IOException on the last attempt, go to
 * networkFailure, which logs them and builds a NetworkError. Some status codes also post app-wide
 * notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.EventTicket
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

// Retries on IOException with a growing delay; the last attempt runs outside the loop.
internal suspend fun UserRepository.wrapTicketsCall(
    initial: Long, retry: Int, service: BaseService, factor: Double, max: Long,
): Result<List<EventTicket>> = supervisorScope {
    var currentDelay = initial
    // With retry 3 there are two attempts in the loop and then the final one. With retry 1 or less
    // the loop does not run, so one attempt is still made.
    repeat(retry - 1) {
        try {
            val response = userApi.getTickets()
            return@supervisorScope service.handleTicketsResponse(response)
        } catch (e: java.io.IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // Example: initial 1000, factor 2.0 and max 5000 give delays of 1000, 2000, 4000, then
            // 5000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(max)
        } catch (e: Exception) {
            // Any exception other than an IOException stops the retries at once and is recorded to
            // Crashlytics.
            return@supervisorScope service.networkFailure(e, true)
        }
    }
    try {
        val response = userApi.getTickets()
        return@supervisorScope service.handleTicketsResponse(response)
    } catch (e: Exception) {
        // An IOException on the final attempt is logged but not recorded to Crashlytics.
        return@supervisorScope service.networkFailure(e, e !is java.io.IOException)
    }
}

private fun BaseService.handleTicketsResponse(response: Response<List<EventTicket>>): Result<List<EventTicket>> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
            // A 200 or 204 with a null body gives EmptySuccess.
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        }
        HttpURLConnection.HTTP_NOT_FOUND -> NotFound(response.code(), getError(response)!!)
        HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(response.code(), getError(response)!!)
        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
            val originalError = getOriginalError(response)
            // The forceUpdate notification is posted before the failure result is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(this.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(response.code(), getError(response)!!)
        HttpURLConnection.HTTP_UNAVAILABLE -> {
            ObservableCenter.postNotification(this.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_INTERNAL_ERROR -> {
            CallFailure(response.code(), (getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")))
        }
        else -> Unknown(response)
    }
}

private fun BaseService.networkFailure(
    e: Exception, recordCrash: Boolean = false,
): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (recordCrash) Firebase.crashlytics.recordException(e)
    // When the exception has no localized message, the offline_window_title string is used.
    return NetworkError(e, e.localizedMessage ?: this.context.getString(R.string.offline_window_title))
}
