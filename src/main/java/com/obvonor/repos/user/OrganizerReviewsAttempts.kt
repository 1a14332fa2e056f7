/*
 * Fetches an organizer's reviews through userApi with retries, and turns the HTTP response or
 * thrown exception into a Result. fetchOrganizerReviewsAttempts makes the calls. It passes each
 * Response to handleOrganizerReviewsResponse, which maps the status code. It passes each exception
 * that ends the fetch to organizerReviewsNetworkError, which logs it and wraps it as NetworkError.
 * Some status codes also post app-wide notifications through ObservableCenter.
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

// Retries on IOException with exponential backoff; the last attempt is made outside the loop.
internal suspend fun UserRepository.fetchOrganizerReviewsAttempts(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    id: String,
): Result<UserReviews> {
    var currentDelay = initialDelay
    // repeat runs retries - 1 times, so a retries value of 1 or less makes only the final attempt;
    // with retries 4, initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, then
    // 300 (400 capped) before the fourth call.
    repeat(retries - 1) {
        try {
            val response = userApi.organizerReview(id)
            return handleOrganizerReviewsResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Any exception other than IOException ends the fetch at once, with no retry, and is
            // recorded to Crashlytics.
            return service.organizerReviewsNetworkError(e, true)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return try {
        val response = userApi.organizerReview(id)
        handleOrganizerReviewsResponse(service, response)
    } catch (e: Exception) {
        // On the last attempt an IOException is logged but not recorded; any other exception is
        // recorded.
        service.organizerReviewsNetworkError(e, e !is IOException)
    }
}

private fun handleOrganizerReviewsResponse(
    service: BaseService,
    response: Response<UserReviews>,
): Result<UserReviews> {
    val code = response.code()
    return when {
        // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
        code == 200 || code == 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        code == 404 -> NotFound(code, service.getError(response)!!)
        code == 401 -> Unathorized(code, service.getError(response)!!)
        code == 400 || code == 403 -> {
            val originalError = service.getOriginalError(response)
            // An outdated_app_version error posts forceUpdate before the failure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, originalError!!)
        }
        code == 500 -> ServerError(code, service.getError(response)!!)
        code == 503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code, service.getError(response)!!)
        }
        code == 413 -> {
            CallFailure(code, ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        }
        // 500 is matched above, so this catches the remaining 4xx codes, using a generic
        // ErrorMessage when no original error is parsed; every other code falls to Unknown.
        code in 400..500 -> {
            val error = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(code, error)
        }
        else -> Unknown(response)
    }
}

private fun BaseService.organizerReviewsNetworkError(e: Exception, record: Boolean): Result<UserReviews> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (record) {
        Firebase.crashlytics.recordException(e)
    }
    // The exception's message is used if present; otherwise the offline title string.
    return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
}
