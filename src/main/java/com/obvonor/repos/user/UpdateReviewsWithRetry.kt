/*
 * Sends an organizer review rating through userApi, retrying after IOExceptions, and turns the
 * HTTP response or exception into a Result subtype. Each response goes to handleResponse, which
 * picks the Result by status code. Non-I/O exceptions, and any exception on the final attempt, go
 * to networkError, which logs them and wraps them in a NetworkError. handleResponse also posts
 * app-wide notifications for an outdated app version and for maintenance mode.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserReviews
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
import retrofit2.Response

// Retries I/O failures with a growing, capped delay, then makes one last attempt.
internal suspend fun UserRepository.updateReviewsWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    organizerId: String,
    rating: Int?
): Result<UserReviews> {
    var currentDelay = initialDelay
    // With retries 3 this loop makes two attempts before the final one; with retries 1 or less it
    // is skipped and only the final attempt runs.
    repeat(retries - 1) {
        try {
            val response = userApi.organizerReview(organizerId, rating)
            return service.handleResponse(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100 and then 200,
            // and the next delay would be capped at 300 instead of 400.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: java.lang.Exception) {
            return service.networkError(e)
        }
    }
    try {
        val response = userApi.organizerReview(organizerId, rating)
        return service.handleResponse(response)
    } catch (e: java.lang.Exception) {
        return service.networkError(e)
    }
}

private fun BaseService.networkError(e: java.lang.Exception): NetworkError {
    e.printStackTrace()
    val msg = e.localizedMessage
    Log.w("BaseService", msg ?: "")
    // IOExceptions are only logged; every other exception is also sent to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // A generic offline string stands in when the exception has no message.
    return NetworkError(e, msg ?: context.getString(R.string.offline_window_title))
}

private fun BaseService.handleResponse(response: Response<UserReviews>): Result<UserReviews> =
    when {

        // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
        response.code() == 200 || response.code() == 204 -> response.body()?.let {
            DataSuccess(it)
        } ?: EmptySuccess

        response.code() == 404 -> NotFound(response.code(), getError(response)!!)
        response.code() == 401 -> Unathorized(response.code(), getError(response)!!)
        response.code() == 400 || response.code() == 403 -> {
            val errorMessage = getOriginalError(response)
            if (errorMessage?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), errorMessage!!)
        }
        response.code() == 500 ->
            ServerError(response.code(), getError(response)!!)
        response.code() == 503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        // 413 is checked before the general 4xx branch and builds its message from the raw error
        // body text.
        response.code() == 413 ->
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        // 400, 401, 403, 404 and 500 are matched earlier, so this catches the other 4xx codes. Any
        // other code, such as 3xx or 502, becomes Unknown.
        response.code() in 400..<501 -> CallFailure(
            response.code(),
            getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
        )
        else -> Unknown(response)
    }
