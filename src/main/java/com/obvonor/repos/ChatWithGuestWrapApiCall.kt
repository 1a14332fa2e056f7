/*
 * Fetches the chats with a guest for an event, retrying with exponential backoff, and turns the
 * HTTP response into a Result. The extension calls `eventRepository.api.chatWithGuest` up to
 * `retries` times, and only an IOException leads to another attempt. Each response that arrives
 * goes through handleResponse, which maps its status code to a Result subtype and can post
 * app-wide notifications. Any other exception ends the call at once with a NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ResponseBodyEventChatsWithGuest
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
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

suspend fun EventRepository.chatWithGuestWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventRepository: EventRepository,
    eventId: String,
    userId: String
): Result<ResponseBodyEventChatsWithGuest>  = supervisorScope {
    // When retries is 1 or less, repeat runs zero times and only the final attempt below is made.
    var currentDelay = initialDelay
    // IOExceptions are retried with a growing delay; the last attempt runs after the loop
    repeat(retries - 1) {
        try {
            val response = eventRepository.api.chatWithGuest(
                eventId,
                userId,
            )
            // Any response that arrives is returned without a retry, including error statuses.
            return@supervisorScope service.handleResponse(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // Non-IO exceptions are recorded in Crashlytics and end the loop. If the exception has
            // no message, the offline title string is used.
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
        delay(currentDelay)
        // For example, initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, 200, 300
        // and then 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    var response : Response<ResponseBodyEventChatsWithGuest>?
    try {
        response = eventRepository.api.chatWithGuest(
            eventId,
            userId,
        )
        return@supervisorScope service.handleResponse(response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // On this last attempt an IOException also becomes a NetworkError, but it is not sent to
        // Crashlytics.
        if (e !is IOException)
            Firebase.crashlytics.recordException(e)
        return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}

// Maps the HTTP status of the response to a Result
private fun BaseService.handleResponse(
    response: Response<ResponseBodyEventChatsWithGuest>
): Result<ResponseBodyEventChatsWithGuest> {
    val code = response.code()
    if (code == 200 || code == 204) {
        val body = response.body()
        // A 200 or 204 with no body counts as EmptySuccess.
        return if (body != null) DataSuccess(body) else EmptySuccess
    }
    if (code == 404) {
        return NotFound(response.code(), getError(response)!!)
    }
    if (code == 401) {
        return Unathorized(response.code(), getError(response)!!)
    }
    if (code == 400 || code == 403) {
        val originalError = getOriginalError(response)
        // An outdated_app_version error posts forceUpdate before the failure is returned.
        if (originalError?.code == "outdated_app_version") {
            ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
        }
        return CallFailure(response.code(), originalError!!)
    }
    if (code == 500) {
        return ServerError(response.code(), getError(response)!!)
    }
    if (code == 503) {
        ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
        return ServerError(response.code(), getError(response)!!)
    }
    // For 413 the raw error body text is used instead of a parsed error.
    if (code == 413) {
        val errorBody: ResponseBody? = response.errorBody()
        return CallFailure(response.code(), ErrorMessage(response.code().toString(), errorBody?.string()))
    }
    // This catches the 4xx codes not handled above, such as 409. It runs after the 413 check, so
    // that case keeps its raw body.
    if (code in 400..500) {
        val originalError = getOriginalError(response)
            ?: ErrorMessage(response.code().toString(), "Unknown")
        return CallFailure(response.code(), originalError)
    }
    // Codes outside these checks, such as 3xx, 502 or 501, return Unknown with the raw response.
    return Unknown(response)
}
