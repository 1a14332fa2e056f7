/*
 * Sends an auto-join request for an event, carrying a coupon id and the invited friends, and turns
 * the outcome into a Result. autoJoinWithRetry drives the attempts, autoJoin makes the API call,
 * processResponse maps the HTTP status to a Result subtype, and networkError wraps thrown
 * exceptions. Some statuses also post app-wide notifications through ObservableCenter: force
 * update for an outdated app version, and maintenance mode for 503.
 */
package com.obvonor.repos

import com.obvonor.model.InvitedFriend
import android.util.Log
import com.obvonor.R
import com.obvonor.model.AutoJoinResponse
import com.obvonor.model.JoinRequest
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

// Retries on IOException with exponential backoff; the last attempt is made outside the loop.
internal suspend fun autoJoinWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    eventId: String,
    couponId: String,
    invitedFriends: List<InvitedFriend>
): Result<AutoJoinResponse> {
    return supervisorScope {
        var currentDelay = initialDelay
        // Runs retries - 1 guarded attempts, so retries = 3 gives two here plus the final one
        // below; with retries of 1 or less the loop is skipped and only the final attempt runs.
        repeat(retries - 1) {
            try {
                val response = autoJoin(repository, eventId, couponId, invitedFriends)
                // Any response, including an error status, ends the retrying; only a thrown
                // IOException leads to another attempt.
                return@supervisorScope processResponse(service, response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Other exceptions are not retried and return a NetworkError at once.
                return@supervisorScope networkError(service, e)
            }
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100 then 200, and
            // any later growth is capped at 300.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        // Unlike the loop, this last attempt turns every exception, IOException included, into a
        // NetworkError.
        try {
            val response = autoJoin(repository, eventId, couponId, invitedFriends)
            processResponse(service, response)
        } catch (e: Exception) {
            networkError(service, e)
        }
    }
}

private suspend fun autoJoin(
    repository: EventRepository,
    eventId: String,
    couponId: String,
    invitedFriends: List<InvitedFriend>
): Response<AutoJoinResponse> {
    return repository.api.autoJoin(
        eventId,
        JoinRequest(couponId, invitedFriends)
    )
}

private fun networkError(
    service: BaseService,
    e: Exception
): Result<AutoJoinResponse> {
    // Uses the exception's message when present, otherwise the offline title string; only non-IO
    // exceptions are recorded to Crashlytics.
    val localizedMessage = e.localizedMessage
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}

private fun processResponse(
    service: BaseService,
    response: Response<AutoJoinResponse>
): Result<AutoJoinResponse> = when (response.code()) {
    HttpURLConnection.HTTP_OK,
    HttpURLConnection.HTTP_NO_CONTENT -> {
        // A 204, or a 200 with no body, yields EmptySuccess instead of DataSuccess.
        response.body()?.let { data ->
            DataSuccess(data)
        } ?: EmptySuccess
    }
    HttpURLConnection.HTTP_NOT_FOUND -> {
        NotFound(
            response.code(),
            service.getError(response)!!
        )
    }
    HttpURLConnection.HTTP_UNAUTHORIZED -> {
        Unathorized(
            response.code(),
            service.getError(response)!!
        )
    }
    HttpURLConnection.HTTP_BAD_REQUEST,
    HttpURLConnection.HTTP_FORBIDDEN -> {
        val error = service.getOriginalError(response)
        // Posts a force-update notification before returning the failure.
        if (error?.code == "outdated_app_version") {
            ObservableCenter.postNotification(
                service.context,
                NotificationType.forceUpdate,
                null
            )
        }
        CallFailure(
            response.code(),
            error!!
        )
    }
    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
        ServerError(
            response.code(),
            service.getError(response)!!
        )
    }
    HttpURLConnection.HTTP_UNAVAILABLE -> {
        // A 503 signals maintenance mode, then returns the same ServerError shape as a 500.
        ObservableCenter.postNotification(
            service.context,
            NotificationType.maintenanceMode,
            null
        )
        ServerError(
            response.code(),
            service.getError(response)!!
        )
    }
    HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
        // For a 413, the error code is the status as text ("413") and the raw error body becomes
        // the description.
        CallFailure(response.code(),
            ErrorMessage(code = response.code().toString(),
                description = response.errorBody()?.string()
            )
        )
    }
    in 400 until 501 -> {
        // Only receives 4xx codes not matched above, such as 409, and falls back to an "Unknown"
        // description when no error can be read.
        var error = service.getOriginalError(response)
        if (error == null) {
            error = ErrorMessage(response.code().toString(), "Unknown")
        }
        CallFailure(
            response.code(),
            error
        )
    }
    else -> Unknown(response)
}
