/*
 * Sends a notification acknowledgement through userApi.notifications and turns the outcome into a
 * Result subtype. ackNotificationCall makes the attempts, passes every HTTP response to
 * processResponse and sends exceptions to networkError. processResponse maps status codes to
 * success, failure or server-error results, and posts force-update or maintenance notifications
 * through ObservableCenter for certain 400/403 and 503 responses.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.NotificationBody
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

// Retries on I/O failures with a growing delay capped at maxDelay; the last attempt is not retried.
internal suspend fun UserRepository.ackNotificationCall(initialDelay: Long,
                                                          retries: Int,
                                                          service: BaseService,
                                                          factor: Double,
                                                          maxDelay: Long,
                                                          body: NotificationBody
) : Result<*> {
    var currentDelay = initialDelay
    // The loop makes retries - 1 attempts and the code after it makes one more, so retries = 3
    // gives three calls at most; with retries of 1 or less the loop runs zero times and only the
    // final call is made.
    repeat(retries - 1) {
        try {
            val response = userApi.notifications(body)
            // Any HTTP response, even an error status, returns at once; only an IOException
            // reaches the delay below.
            return processResponse(response, service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return networkError(e, service)
        }
        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // Here every exception, IOException included, becomes a NetworkError instead of another wait.
    return try {
        val response = userApi.notifications(body)
        processResponse(response, service)
    } catch (e: Exception) {
        networkError(e, service)
    }
}

private fun networkError(e: Exception, service: BaseService) : Result<*> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // I/O failures are only logged; other exceptions are also sent to Crashlytics.
    if(e !is IOException) Firebase.crashlytics.recordException(e)
    // Without a localized message, the offline_window_title string is used as the text.
    return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}

internal fun UserRepository.processResponse(response: Response<*>, service: BaseService) : Result<*> {
    return when (response.code()) {
        200, 204 -> {
            // A 200 or 204 with no body gives EmptySuccess.
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val error = service.getOriginalError(response)
            val code = error?.code
            // String?.equals on a null code returns false, so no notification is posted then.
            if (code.equals("outdated_app_version"))
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            CallFailure(response.code(), error!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // Branches are tested in order, so 413 is handled here, before the in 400..500 range
        // below; that range takes the remaining codes from 400 to 500, using an "Unknown" message
        // when no error can be read, and codes outside it give Unknown.
        413 -> {
            val responseErrorBody = ErrorMessage(response.code().toString(),
                response.errorBody()?.string())
            CallFailure(response.code(), responseErrorBody)
        }
        in 400..500 -> CallFailure(
            response.code(),
            service.getOriginalError(response)
                ?: ErrorMessage(response.code().toString(), "Unknown")
        )
        else -> Unknown(response)
    }
}
