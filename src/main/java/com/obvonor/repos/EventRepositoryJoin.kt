/*
 * Sends a join request for an event and turns the HTTP outcome into a Result, retrying I/O
 * failures with a growing, capped delay. Both local helpers use the enclosing service for its
 * context and error parsing. Each attempt builds the same JoinRequest again. In the loop only an
 * IOException leads to another try: any response or other exception ends the call at once.
 */
package com.obvonor.repos

import com.obvonor.model.InvitedFriend
import android.util.Log
import com.obvonor.R
import com.obvonor.model.JoinRequest
import com.obvonor.model.JoinResponse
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

suspend fun EventRepository.joinWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventId: String,
    couponId: String,
    invitedFriends: List<InvitedFriend>
) = supervisorScope {
    // Codes are checked in order, so 400, 401, 403, 404, 413, 500 and 503 reach their own branches
    // before the generic range, and a code such as 201 or 502 falls to Unknown.
    fun mapResponse(response: Response<JoinResponse>): Result<JoinResponse> = with(service) {
        val code = response.code()
        when {
            code == 200 || code == 204 -> response.body()?.let(::DataSuccess) ?: EmptySuccess
            code == 404 -> NotFound(code, getError(response)!!)
            code == 401 -> Unathorized(code, getError(response)!!)
            code == 400 || code == 403 -> {
                val error = getOriginalError(response)
                // An outdated_app_version error posts a forceUpdate notification but is still
                // returned as a CallFailure.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                }
                CallFailure(code, error!!)
            }
            code == 500 -> ServerError(code, getError(response)!!)
            code == 503 -> {
                ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                ServerError(code, getError(response)!!)
            }
            code == 413 -> {
                // The raw error body text is used here instead of the parsed error.
                val errorMessage = ErrorMessage(code.toString(), response.errorBody()?.string())
                CallFailure(code, errorMessage)
            }
            code in 400..500 -> {
                val error = getOriginalError(response)
                    ?: ErrorMessage(code.toString(), "Unknown")
                CallFailure(code, error)
            }
            else -> Unknown(response)
        }
    }

    fun networkFailure(e: Exception): Result<JoinResponse> = with(service) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        // I/O failures are only logged, while other exceptions are also reported to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val errorMsg = e.localizedMessage
            ?: context.getString(R.string.offline_window_title)
        NetworkError(e, errorMsg)
    }

    // I/O failures are retried with a growing delay; the last attempt runs outside the loop
    var currentDelay = initialDelay
    // With retries 3, initialDelay 100, factor 2.0 and maxDelay 150, two looped attempts wait 100
    // and then 150 ms before the final one; retries of 1 or less skip the loop.
    repeat(retries - 1) {
        try {
            val response = api.join(eventId, JoinRequest(couponId, invitedFriends))
            return@supervisorScope mapResponse(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // A non-I/O exception is not retried.
            return@supervisorScope networkFailure(e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // On this attempt an IOException is no longer retried and becomes a NetworkError.
    return@supervisorScope try {
        val finalResponse = api.join(eventId, JoinRequest(couponId, invitedFriends))
        mapResponse(finalResponse)
    } catch (e: Exception) {
        networkFailure(e)
    }
}
