/*
 * Calls the unfollow endpoint for one id and turns the HTTP response into a Result, retrying only
 * when the call throws an IOException. The loop makes up to maxRetries - 1 attempts, waiting
 * between them with a delay that grows by factor and is capped at maxDelay. A final attempt
 * outside the loop turns any exception into NetworkError. Some status codes also post app-wide
 * notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FollowResponse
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

suspend fun unfollowUserRetry(
    initialDelay: Long,
    maxRetries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repo: UserRepository,
    id: String,
): Result<FollowResponse> = supervisorScope {
    // The when takes the first matching branch, so the specific codes, 413 included, must stay
    // above the 400..500 range or they would fall into its generic CallFailure.
    fun parseResponse(response: Response<FollowResponse>) = when (response.code()) {
        200,204 -> {
            val body = response.body()
            if(body != null){
                DataSuccess(body)
            }else{
                EmptySuccess
            }
        }
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        403, 400 -> {
            val errorMessage = service.getOriginalError(response)
            // Only the outdated_app_version error code posts forceUpdate, and a CallFailure is
            // still returned afterwards.
            if (errorMessage?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), errorMessage!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // Posts maintenanceMode before returning the same ServerError that 500 gives.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // Uses the raw error body text as the message instead of a parsed error.
        413 -> CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
        in 400..500 -> {
            // Covers codes such as 402, 409 or 422, falling back to an Unknown message when no
            // error can be parsed.
            CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
        }
        else -> {
            // Codes outside every branch, such as 3xx, 501 or 502, come back as Unknown wrapping
            // the raw response.
            Unknown(response)
        }
    }
    // Retry on IOException with exponential backoff, capped at maxDelay
    var currentDelay = initialDelay
    // With maxRetries = 3 there are 2 looped attempts plus the final one; with 1 or less the loop
    // is skipped and only the final attempt runs.
    repeat(maxRetries - 1) {
        try {
            return@supervisorScope parseResponse(repo.userApi
                .unfollowOrganizer(id))
        } catch (e: IOException) {
            // Swallowed so control reaches the delay and the next attempt.
            Log.w("BaseService", e.localizedMessage.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage.orEmpty())
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelay 1000, the waits are 100, 200, 400, 800,
        // then 1000 for every later retry.
        currentDelay = (factor * currentDelay).toLong().let {
            if (it < maxDelay)
                it
            else
                maxDelay
        }
    }
    // Last attempt: no further retries
    return@supervisorScope try {
        parseResponse(repo.userApi
            .unfollowOrganizer(id))
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        // IOExceptions on the last attempt are only logged, not sent to Crashlytics.
        if(e !is IOException){
            Firebase.crashlytics.recordException(e)
        }
        // Falls back to the offline_window_title string when the exception has no message.
        NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
