/*
 * Asks the API whether an event can be rescheduled, retrying after I/O failures, and turns the
 * outcome into a Result. canRescheduleAttempts makes the calls and sends each HTTP response to
 * handleRescheduleResponse, which sorts status codes into success or failure types and may post
 * app-wide notifications. An exception that ends the attempts goes to rescheduleNetworkError,
 * which logs it and wraps it as NetworkError. No state is kept between calls except the local
 * delay.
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
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

// Retries on IOException with exponential backoff; the last attempt is made outside the loop.
internal suspend fun canRescheduleAttempts(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    eventId: String
): Result<Map<String, String>> {
    var currentDelay = initialDelay
    // With retries = 4, initialDelay = 100, factor = 2.0 and maxDelay = 300, the loop makes three
    // attempts, waiting 100, 200 and 300 ms (400 is capped to 300), and the fourth attempt follows
    // below; a retries value of 1 or less skips the loop and leaves a single attempt.
    repeat(retries - 1) { attempt ->
        try {
            val response = repository.api.canReschedule(eventId)
            // Any HTTP response, even an error status, ends retrying at once; only an IOException
            // leads to another attempt.
            return handleRescheduleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Exceptions other than IOException return immediately without further attempts.
            return rescheduleNetworkError(service, e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return try {
        val response = repository.api.canReschedule(eventId)
        handleRescheduleResponse(service, response)
    } catch (e: Exception) {
        // On this final attempt an IOException is no longer retried but is returned as
        // NetworkError.
        rescheduleNetworkError(service, e)
    }
}

private fun rescheduleNetworkError(service: BaseService, e: Exception): Result<Map<String, String>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions are reported to Crashlytics; I/O failures are just logged.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // When the exception carries no message, the localized offline title is used instead.
    val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    return NetworkError(e, message)
}

private fun handleRescheduleResponse(service: BaseService, response: Response<Map<String, String>>): Result<Map<String, String>> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
            val data = response.body()
            if (data != null) DataSuccess(data) else EmptySuccess
        }
        HttpURLConnection.HTTP_NOT_FOUND -> NotFound(response.code(), service.getError(response)!!)
        HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(response.code(), service.getError(response)!!)
        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
            val originalError = service.getOriginalError(response)
            // An outdated_app_version error code also broadcasts a force-update notification
            // before the failure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(response.code(), service.getError(response)!!)
        HttpURLConnection.HTTP_UNAVAILABLE -> {
            // A 503 response broadcasts maintenance mode and still returns ServerError.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // A 413 response builds its error from the raw error body; it must stay above the 400..500
        // range, which would otherwise catch it.
        413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> CallFailure(response.code(), service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
        else -> Unknown(response)
    }
}
