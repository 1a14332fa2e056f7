/*
 * Calls the repository's api to notify users about an event, turns the HTTP reply into the app's
 * Result types, and retries when the call throws. handleResponse maps each status code to a Result
 * subclass. For some codes it also posts an app-wide forceUpdate or maintenanceMode notification
 * through ObservableCenter. The loop makes max - 1 guarded attempts, and one last attempt after it
 * returns whatever that call gives.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserKpis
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
 * For repeated remote calls
 * Sends the given users list to the event's notify endpoint, retrying on I/O errors
 * with a growing delay.
 */ 
suspend fun EventRepository.notifyEventWrapApiCall(
    initialDelay: Long,
    max: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventId: String,
    usersListToAlert: String
) = supervisorScope {

    // Branch order matters: 404, 401, 400, 403, 413 and 500 are matched before the 400..500 range
    // branch, so only the other codes in that range reach it; codes such as 201 fall to Unknown.
    fun handleResponse(resp: Response<UserKpis>): Result<UserKpis> {
        return when (resp.code()) {
            // A 200 or 204 reply without a body becomes EmptySuccess instead of DataSuccess.
            200, 204 -> {
                resp.body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }

            404 -> NotFound(resp.code(), service.getError(resp)!!)

            401 -> Unathorized(resp.code(), service.getError(resp)!!)

            400, 403 -> {

                val originalError = service.getOriginalError(resp)

                // An outdated_app_version code raises the forceUpdate notification, but the caller
                // still gets a CallFailure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }

                CallFailure(
                    resp.code(),
                    originalError!!
                )
            }

            500 -> ServerError(resp.code(), service.getError(resp)!!)

            503 -> {
                // post maintenance mode update
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(resp.code(), service.getError(resp)!!)
            }

            // 413 builds its message from the raw error body, with the status code as text,
            // instead of from getOriginalError.
            413 -> CallFailure(
                resp.code(),
                ErrorMessage(
                    resp.code().toString(),
                    resp.errorBody()?.string()
                )
            )

            in 400..500 -> CallFailure(
                resp.code(),
                service.getOriginalError(resp) ?: ErrorMessage(
                    resp.code().toString(),
                    "Unknown"
                )
            )

            else -> {
                Unknown(resp)
            }
        }
    }

    // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300.
    var currentDelay = initialDelay
    // With max 3 there are two loop attempts plus the final one; with max 1 or less the loop is
    // skipped and only the final call runs.
    repeat(max - 1) {
        try {
            val response = api.notifyEvent(eventId = eventId, mapOf("list" to usersListToAlert))
            // Any parsed response ends the whole function, error statuses included, so only thrown
            // exceptions lead to a retry.
            return@supervisorScope handleResponse(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage.orEmpty())
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
        delay(currentDelay)
        // Growth is capped, so with factor 2.0 and maxDelay 300 a delay of 200 becomes 300, not
        // 400.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // The last attempt catches every exception, but like the loop it sends only non-I/O ones to
    // Crashlytics.
    try {
        val response = api.notifyEvent(eventId, mapOf("list" to usersListToAlert))
        handleResponse(response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // When the exception has no localized message, the offline string resource is used as the
        // text.
        NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
