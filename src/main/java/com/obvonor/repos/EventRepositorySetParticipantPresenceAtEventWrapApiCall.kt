/*
 * Sets one participant's presence at an event to showed up, not showed up or unknown, using the
 * api call that matches the status and retrying when the network throws IOException. Each attempt
 * picks the endpoint from the status. Every HTTP response that arrives, success or error, goes to
 * handleParticipantPresenceResponse and is returned at once without a retry. That function maps
 * the status code to a Result and, for some codes, posts app-wide notifications through
 * ObservableCenter.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ParticipantPresenceStatus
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

// Retries the call on IOException with a growing delay; the last attempt reports any failure as NetworkError.
internal suspend fun EventRepository.wrapParticipantPresenceCall(
    retryIOException: Long,
    maxRetries: Int,
    service: BaseService,
    retryFactor: Double,
    maxRetryDelay: Long,
    userId: String,
    invitationId: String?,
    status: ParticipantPresenceStatus,
    eventId: String
): Result<Unit> {
    var currentDelay = retryIOException
    // Runs maxRetries - 1 attempts here and the final one below. With maxRetries 3 there are three
    // calls in all; with 1 or less, only the final one runs.
    repeat(maxRetries - 1) {
        try {
            val response = when (status) {
                ParticipantPresenceStatus.ShowedUp -> api.setParticipantShowedUpAtEvent(eventId, userId, invitationId)
                ParticipantPresenceStatus.NotShowedUp -> api.setParticipantNotShowedUpAtEvent(
                    eventId,
                    userId,
                    invitationId
                )
                ParticipantPresenceStatus.Unknown -> api.setParticipantAtEventUnknown(eventId, userId, invitationId)
            }
            // Any received response ends the loop whatever its code, so HTTP errors are not
            // retried.
            return handleParticipantPresenceResponse(response, service)
        } catch (ex: IOException) {
            Log.w("BaseService", ex.localizedMessage.orEmpty())
        } catch (ex: Exception) {
            ex.printStackTrace()

            Log.w("BaseService", ex.localizedMessage.orEmpty())
            // Other exceptions are reported to Crashlytics and stop the retries at once.
            Firebase.crashlytics.recordException(ex)
            return NetworkError(
                ex,
                ex.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }

        delay(currentDelay)
        // The first wait is not capped; later waits are. With 1000, factor 2.0 and cap 3000, the
        // waits are 1000, 2000, 3000, 3000.
        currentDelay = (currentDelay * retryFactor).toLong().coerceAtMost(maxRetryDelay)
    }
    return try {
        val response = when (status) {
            ParticipantPresenceStatus.ShowedUp -> api.setParticipantShowedUpAtEvent(eventId, userId, invitationId)
            ParticipantPresenceStatus.NotShowedUp -> api.setParticipantNotShowedUpAtEvent(
                eventId,
                userId,
                invitationId
            )
            ParticipantPresenceStatus.Unknown -> api.setParticipantAtEventUnknown(eventId, userId, invitationId)
        }
        handleParticipantPresenceResponse(response, service)
    } catch (ex: Exception) {
        ex.printStackTrace()

        Log.w("BaseService", ex.localizedMessage.orEmpty())
        // IOExceptions count as expected network failures, so only other exceptions go to
        // Crashlytics.
        if (ex !is IOException) {
            Firebase.crashlytics.recordException(ex)
        }
        NetworkError(
            ex,
            ex.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}

/**
 * Branches are checked in order, so the single codes listed win over the 400..500 range below
 * them.
 */
private fun handleParticipantPresenceResponse(
    response: Response<Unit>,
    service: BaseService
): Result<Unit> {
    return when (response.code()) {
        200, 204 -> {
            // A 200 or 204 without a body gives EmptySuccess.
            return response.body()
                ?.let { DataSuccess(it) }
                ?: EmptySuccess
        }
        404 -> {
            NotFound(response.code(), service.getError(response)!!)
        }
        401 -> {
            Unathorized(response.code(), service.getError(response)!!)
        }
        400, 403 -> {
            val errorMessage = service.getOriginalError(response)
            // This server error code sends an app-wide force-update notification before the
            // failure is returned.
            if (errorMessage?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), errorMessage!!)
        }
        500 -> {
            ServerError(response.code(), service.getError(response)!!)
        }
        503 -> {
            // Tells the app about maintenance mode before returning the server error.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        413 -> {
            // Keeps the raw error body text as the message instead of parsing it.
            val message = ErrorMessage(response.code().toString(), response.errorBody()?.string())
            CallFailure(response.code(), message)
        }
        in 400..500 -> {
            val errorMessage =
                service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(response.code(), errorMessage)
        }
        else -> {
            // Codes outside every branch, such as 201, 302 or 502, give Unknown with the raw
            // response.
            Unknown(response)
        }
    }
}
