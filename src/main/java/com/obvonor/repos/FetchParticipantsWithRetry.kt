/*
 * Fetches an event's participant list, retrying with exponential backoff while the network call
 * throws IOException, and maps the HTTP response to a Result subtype. Two local functions carry
 * the work: handleResponse turns status codes into success or failure results, and for
 * outdated-version or maintenance responses it also posts app-wide notifications. handleError logs
 * an exception and wraps it as NetworkError. The retry counter and the growing delay live only
 * inside this call, and any exception other than IOException ends the attempts at once.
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

/**
 * maxRetries counts total attempts: the loop tries up to maxRetries - 1 times and the final block
 * makes one more, so a value of 0 or 1 gives a single try.
 */
suspend fun fetchParticipantsWithRetry(
    initialDelayMillis: Long,
    maxRetries: Int,
    service: BaseService,
    factor: Double,
    maxDelayMillis: Long,
    repository: EventRepository,
    eventId : String

): Result<*> =
    supervisorScope {
        var retryCount = 0
        var currentDelay = initialDelayMillis
        val handleResponse = fun(response: Response<*>): Result<*> {
            val status = response.code()
            return when (status) {
                // A 200 or 204 with a null body yields EmptySuccess; otherwise the body is wrapped
                // in DataSuccess.
                200, 204 -> {
                    val body = response.body()
                    if (body != null) {
                        DataSuccess(body)
                    } else {
                        EmptySuccess
                    }
                }
                404 -> NotFound(status, service.getError(response)!!)
                401 -> Unathorized(status, service.getError(response)!!)
                // A forceUpdate notification is posted only when the parsed error code is
                // "outdated_app_version"; the CallFailure is returned in every case.
                400, 403 -> {
                    val error = service.getOriginalError(response)
                    val type =
                        if (error?.code == "outdated_app_version") NotificationType.forceUpdate else null
                    if (type != null) ObservableCenter.postNotification(service.context, type, null)
                    CallFailure(status, error!!)
                }
                500 -> ServerError(status, service.getError(response)!!)
                503 -> {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.maintenanceMode,
                        null
                    )
                    ServerError(status, service.getError(response)!!)
                }
                // 413 sits above the 400..500 range so that the raw error-body text becomes the
                // message.
                413 -> {
                    CallFailure(
                        status, ErrorMessage(
                            "$status",
                            response.errorBody()?.string()
                        )
                    )
                }
                in 400..500 -> {
                    // Because when takes the first match, only 4xx codes not handled above reach
                    // this range; if no error can be parsed, the message falls back to "Unknown".
                    CallFailure(
                        status, service.getOriginalError(response) ?: ErrorMessage(
                            "$status", "Unknown"
                        )
                    )
                }
                else -> {
                    // Codes outside the branches above, such as 3xx or 502, come back as Unknown
                    // with the raw response.
                    Unknown(response)
                }
            }
        }

        val handleError = fun(error: Exception): Result<*> {
            error.printStackTrace()
            Log.w("BaseService", error.localizedMessage ?: "")
            // IOExceptions are treated as connectivity failures and are left out of Crashlytics.
            if (error !is IOException) {
                Firebase.crashlytics.recordException(error)
            }
            // If the exception has no localized message, the offline title string is used instead.
            return NetworkError(error, error.localizedMessage ?: service.context.getString(R.string.offline_window_title))

        }
        while (retryCount < maxRetries - 1) {
            try {
                return@supervisorScope handleResponse(repository.api.getEventParticipants(eventId))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                retryCount++
                delay(currentDelay)
                // With an initial delay of 100, factor 2.0 and a cap of 1000, the waits are 100,
                // 200, 400, 800, 1000, 1000.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            } catch (ex: Exception) {
                // A non-IO exception is not retried and returns immediately.
                return@supervisorScope handleError(ex)
            }
        }
        try {
            // On this last attempt an IOException is no longer retried and goes to handleError.
            return@supervisorScope handleResponse(repository.api.getEventParticipants(eventId))
        } catch (ex: Exception) {
            return@supervisorScope handleError(ex)
        }
    }
