/*
 * Fetches the user's pending reviews with retry and turns the HTTP outcome into the app's Result
 * types. wrapPendingReviewsCall calls repository.userApi.getPendingReviews, retrying on
 * IOException with a growing delay that is capped at maxDelay, and then makes one final attempt.
 * Responses go through toResult and thrown exceptions go through networkError. toResult also posts
 * force-update or maintenance notifications through ObservableCenter for some error responses.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PendingReviewsResponse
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

suspend fun wrapPendingReviewsCall(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository
): Result<PendingReviewsResponse> = supervisorScope {
    // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300; if
    // retries is 1 or less the loop is skipped and only the final attempt runs.
    var currentDelay = initialDelay
    // All but the last attempt retry on IOException with a growing delay
    for (attempt in 0 until retries - 1) {
        try {
            val response: Response<PendingReviewsResponse> = repository.userApi.getPendingReviews()
            return@supervisorScope baseService.toResult(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Any non-IO exception ends the call at once, with no further retries.
            return@supervisorScope baseService.networkError(e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // On the final attempt every exception, IOException included, becomes a NetworkError.
    try {
        val response: Response<PendingReviewsResponse> = repository.userApi.getPendingReviews()
        baseService.toResult(response)
    } catch (e: Exception) {
        baseService.networkError(e)
    }
}

private fun BaseService.toResult(response: Response<PendingReviewsResponse>): Result<PendingReviewsResponse> =
    when {
        // A 200 or 204 response with no body yields EmptySuccess rather than DataSuccess.
        response.code() == 200 || response.code() == 204 -> {
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }
        response.code() == 404 -> NotFound(response.code(), this.getError(response)!!)
        response.code() == 401 -> Unathorized(response.code(), this.getError(response)!!)
        response.code() == 400 || response.code() == 403 -> {
            val originalError = this.getOriginalError(response)
            // The forceUpdate notification is posted only for the "outdated_app_version" error
            // code, and the CallFailure is still returned afterwards.
            if (originalError?.code == "outdated_app_version") ObservableCenter.postNotification(this.context, NotificationType.forceUpdate, null)
            CallFailure(response.code(), originalError!!)
        }
        response.code() == 500 -> ServerError(response.code(), this.getError(response)!!)
        response.code() == 503 -> {
            ObservableCenter.postNotification(this.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), this.getError(response)!!)
        }
        response.code() == 413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        // Earlier branches already take 400, 401, 403, 404, 413 and 500, so this range catches the
        // remaining codes up to 499, such as 409 or 422.
        response.code() in (400..500) -> CallFailure(response.code(), this.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
        else -> Unknown(response)
    }

private fun BaseService.networkError(ioException: Exception): Result<PendingReviewsResponse> {
    ioException.printStackTrace()
    Log.w("BaseService", ioException.localizedMessage ?: "")
    // IOExceptions are only logged; every other exception is also recorded in Crashlytics.
    if (ioException !is IOException) {
        Firebase.crashlytics.recordException(ioException)
    }

    // When the exception has no localized message, the offline_window_title string is used
    // instead.
    return NetworkError(ioException, ioException.localizedMessage ?: this.context.getString(R.string.offline_window_title))
}
