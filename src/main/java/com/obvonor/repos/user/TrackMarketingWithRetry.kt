/*
 * Sends a campaign tracking body through userApi, retries I/O failures with capped exponential
 * backoff, and maps the outcome to a Result. trackMarketingWithRetry runs the attempts, toResult
 * turns each HTTP response into a Result subtype by status code, and networkError wraps exceptions
 * that are thrown. Both helpers run on the passed BaseService, whose context is used for broadcast
 * notifications and fallback text.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CampaignTrackBody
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
import java.io.IOException
import retrofit2.Response

suspend fun UserRepository.trackMarketingWithRetry(
    service: BaseService,
    trackBody: CampaignTrackBody,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long
): Result<Unit> {
    return supervisorScope {
        var currentDelay = initialDelay
        // Every attempt but the last retries on I/O failures with exponential backoff.
        repeat(retries - 1) {
            try {
                val result = userApi.trackMarketing(trackBody)
                return@supervisorScope service.toResult(result)
            } catch (ex: IOException) {
                Log.w(
                    "BaseService", ex.localizedMessage ?: ""
                )
                delay(currentDelay)
                // The next wait is the current one times factor, truncated to Long and capped, so
                // a delay of 200 with factor 2.0 gives 400, which is cut to 300.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (ex: Exception) {
                // Any exception other than an I/O one ends the call at once, without further
                // attempts.
                return@supervisorScope service.networkError(ex)
            }
        }
        // On the last attempt an IOException is no longer retried and goes to networkError like
        // any other exception.
        try {
            val result = userApi.trackMarketing(trackBody)
            return@supervisorScope service.toResult(result)
        } catch (ex: Exception) {
            return@supervisorScope service.networkError(ex)
        }
    }
}

@Suppress("ComplexMethod")
private fun BaseService.toResult(response: Response<Unit>): Result<Unit> {
    // Branch order matters, because the specific codes must match before the 400..500 range. A
    // code that matches no branch, such as 201 or 502, becomes Unknown.
    return when {
        response.code() == 200 -> {
            // Successful call with data.
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        }

        response.code() == 204 -> {
            // Successful call without data.
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        }

        response.code() == 404 -> {
            // Not found.
            NotFound(response.code(), getError(response)!!)
        }

        response.code() == 401 -> {
            // User is not logged in.
            Unathorized(response.code(), getError(response)!!)
        }

        response.code() == 400 || response.code() == 403 -> {
            // Bad Request, Forbidden
            val originalError = getOriginalError(response)
            // A force-update notification is posted before the failure is returned, but only for
            // this parsed error code.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    context,
                    NotificationType.forceUpdate,
                    null
                )
            }
            CallFailure(response.code(), originalError!!)
        }

        response.code() == 500 -> {
            // Internal Server Error.
            ServerError(response.code(), getError(response)!!)
        }

        response.code() == 503 -> {
            // In maintenance
            ObservableCenter.postNotification(
                context,
                NotificationType.maintenanceMode,
                null
            )
            ServerError(response.code(), getError(response)!!)
        }

        response.code() == 413 -> {
            // The request is larger than the server is willing or able to process.
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }

        // Only 4xx codes not matched above reach this branch, such as 409, since 500 is caught
        // earlier.
        response.code() in 400..500 -> {
            // Client errors.
            CallFailure(
                response.code(),
                getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
            )
        }

        else -> {
            // Unknown errors.
            Unknown(response)
        }
    }
}

private fun BaseService.networkError(ex: Exception): Result<Unit> {
    ex.printStackTrace()
    Log.w("BaseService", ex.localizedMessage ?: "")
    // I/O failures are only logged, while all other exceptions are also recorded in Crashlytics.
    if (ex !is IOException) {
        Firebase.crashlytics.recordException(ex)
    }
    // The offline title string is used when the exception has no localized message.
    return NetworkError(ex, ex.localizedMessage ?: context.getString(R.string.offline_window_title))
}
