/*
 * Fetches the host-chat list for an event and turns each HTTP response or exception into a Result,
 * retrying with exponential backoff. Only IOException triggers a wait and another attempt. Any
 * other exception ends the call at once through handleFailure. A last attempt outside the loop
 * maps every exception, IOException included, to NetworkError. Some status codes also post
 * force-update or maintenance notifications through ObservableCenter.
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

suspend fun EventRepository.chatWithHostWithRetries(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventId: String
): Result<List<String>> {
    return supervisorScope {
        // Function to map the response to the appropriate Result type
        fun mapResponse(response: Response<List<String>>): Result<List<String>> {
            val statusCode = response.code()
            return when {
                // A 204, or a 200 without a body, yields EmptySuccess rather than DataSuccess.
                statusCode == 200 || statusCode == 204 -> {
                    val body = response.body()
                    if (body != null) DataSuccess(body) else EmptySuccess
                }
                statusCode == 404 -> {
                    // A null from getError makes this !! throw NullPointerException, which the
                    // enclosing catch turns into NetworkError.
                    val error = service.getError(response)!!
                    NotFound(statusCode, error)
                }
                statusCode == 401 -> {
                    val error = service.getError(response)!!
                    Unathorized(statusCode, error)
                }
                statusCode == 400 || statusCode == 403 -> {
                    val originalError = service.getOriginalError(response)
                    // The force-update notification is posted before the CallFailure is returned,
                    // so the caller still gets the error.
                    if (originalError?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(statusCode, originalError!!)
                }
                statusCode == 500 -> {
                    val error = service.getError(response)!!
                    ServerError(statusCode, error)
                }
                statusCode == 503 -> {
                    val context = service.context
                    ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                    val error = service.getError(response)!!
                    ServerError(statusCode, error)
                }
                statusCode == 413 -> {
                    // The raw error body text is used here instead of being parsed through the
                    // service.
                    val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    CallFailure(statusCode, error)
                }
                // Order matters: 400, 401, 403, 404, 413 and 500 are caught above, so this handles
                // the remaining 4xx codes such as 409 or 422.
                statusCode in 400..500 -> {
                    val error = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                    CallFailure(statusCode, error)
                }
                else -> Unknown(response)
            }
        }

        // Function to handle exceptions
        fun handleFailure(e: Exception): Result<List<String>> {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // IOExceptions are only logged, while other exceptions are also recorded in
            // Crashlytics.
            if (e !is IOException) Firebase.crashlytics.recordException(e)
            // The offline title string is the fallback when the exception carries no message.
            val errorMessage = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            return NetworkError(e, errorMessage)
        }

        var currentDelay = initialDelay

        // Retry logic
        repeat(retries - 1) {
            // With retries = 3, the loop tries twice and the final attempt makes three calls in
            // total; retries <= 1 skips the loop.
            try {
                return@supervisorScope mapResponse(api.chatWithHost(eventId))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // With initialDelay 100, factor 2.0 and maxDelay 1000, the waits are 100, 200,
                // 400, 800, then 1000 ms.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Exceptions other than IOException are not retried.
                return@supervisorScope handleFailure(e)
            }
        }

        // Final attempt
        return@supervisorScope try {
            mapResponse(api.chatWithHost(eventId))
        } catch (e: Exception) {
            handleFailure(e)
        }
    }
}
