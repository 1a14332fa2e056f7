/*
 * Fetches one page of followed items through the repository's api and turns the outcome into a
 * Result. getFollowedWithRetry retries only on IOException, waiting longer after each failure.
 * handleResponse maps each status code to a Result variant and posts force-update or maintenance
 * notifications through ObservableCenter for some codes. networkError wraps exceptions into
 * NetworkError and reports them to Crashlytics when asked.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BaseComehomer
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
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

suspend fun ComehomerRepository.getFollowedWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    page: Int,
    limit: Int
):  Result<List<BaseComehomer>> = supervisorScope {
    var currentDelay = initialDelay
    // Retry the call multiple times with exponential backoff
    repeat(retries - 1) {
        try {
            val response = api.getFollowed(page, limit)
            // Any received response is handled and returned
            return@supervisorScope handleResponse(
                service, response
            )
        } catch (e: IOException) {
            // For IOExceptions (network related), we delay and write a warning
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100 and then 200;
            // the next wait would be capped at 300.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Any non-IO exception ends retrying at once and is recorded to Crashlytics.
            return@supervisorScope networkError(service, e, true)
        }
    }
    // Last attempt: any exception now becomes a network error
    try {
        handleResponse(service, api.getFollowed(page, limit))
    } catch (e: Exception) {
        // On the final attempt, IO failures are only logged, while other exceptions are also
        // recorded.
        networkError(service, e, e !is IOException)
    }
}

private fun <T> handleResponse(
    service: BaseService,
    response: Response<T>
): Result<T> {
    val statusCode = response.code()
    return when {
        // A 200 or 204 with a null body becomes EmptySuccess instead of DataSuccess.
        statusCode  == 200 || statusCode == 204 -> response.body()?.let {
            DataSuccess(
                it
            )
        } ?:
        EmptySuccess

        statusCode == 404 -> NotFound(
            statusCode,
            service.getError(response)!!
        )

        statusCode == 401 -> {

            Unathorized(
                statusCode,
                service.getError(response)!!
            )
        }

        statusCode  == 400 || statusCode  == 403 -> {
            val error = service.getOriginalError(response)
            // Before the failure is returned, this error code triggers a forceUpdate notification.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null
                )
            }
            CallFailure(
                statusCode,
                error!!
            )
        }

        statusCode  == 500 -> ServerError(
            statusCode,
            service.getError(response)!!
        )

        statusCode  == 503 -> {
            ObservableCenter.postNotification(
                service.context,
                NotificationType.maintenanceMode,
                null
            )
            ServerError(
                statusCode,
                service.getError(response)!!
            )
        }

        // The 413 case must stay above the general 4xx branch because `when` takes the first
        // match; its message comes from the raw error body.
        statusCode == 413 -> CallFailure(
            statusCode,
            ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            )
        )

        // This catches the remaining 4xx codes such as 405 or 409; codes like 3xx, 501 and 502
        // fall through to Unknown.
        statusCode >= 400 && statusCode < 501 -> {
            val error = service.getOriginalError(response)
                ?: ErrorMessage(response.code().toString(), "Unknown")
            return CallFailure(statusCode, error)
        }

        else -> Unknown(response)
    }
}

private fun networkError(
    service: BaseService,
    ex: Exception,
    logHolder: Boolean
): NetworkError {
    ex.printStackTrace()
    Log.w("BaseService", ex.localizedMessage ?: "")
    if (logHolder) {
        Firebase.crashlytics.recordException(ex)
    }
    // When the exception has no message, the offline_window_title string is used instead.
    return NetworkError(
        ex,
        ex.localizedMessage ?: service.context.getString(
            R.string.offline_window_title
        )
    )
}
