/*
 * Sends one position log through repository.api.positionLog and retries only when the call throws
 * IOException, waiting between attempts. toResult maps each response's HTTP status to a Result
 * subtype, and may also post a force-update or maintenance notification. Any other exception, or
 * an I/O failure on the final attempt, goes to networkError, which logs it and wraps it as
 * NetworkError.
 */
package com.obvonor.repos

import android.util.Log

import com.obvonor.R
import com.obvonor.model.V2PositionsBody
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import retrofit2.Response

// Retries on I/O failures with a growing delay capped at maxDelay; the last attempt is not retried.
@Suppress("LongMethod")
internal suspend fun CoroutineScope.logPositionRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: ProximityRepository,
    userPosition: V2PositionsBody,
): Result<Unit?> {
    // Example: initialDelay 100, factor 2.0, maxDelay 300 and retries 4 give three looped attempts
    // with waits of 100, 200 and 300 before the final call.
    var currentDelay = initialDelay
    // A retries value of 1 or less runs this loop zero times, so only the single call below is
    // made.
    repeat(retries - 1) {
        try {
            return service.toResult(repository.api.positionLog(userPosition))
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Exceptions thrown inside toResult are caught here as well and end the retries at
            // once.
            return service.networkError(e)
        }

        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return try {
        service.toResult(repository.api.positionLog(userPosition))
    } catch (e: Exception) {
        // anything thrown that was cant be converted into a server error object is treated here as a
        // "exceptional exception"
        service.networkError(e)
    }
}

private fun <T : Any> BaseService.toResult(response: Response<T>): Result<T?> {
    return when (response.code()) {
        // A success with a null body becomes EmptySuccess rather than DataSuccess.
        200, 204 -> {
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }

        404 -> {
            NotFound(response.code(), getError(response)!!)
        }

        401 -> {
            Unathorized(response.code(), getError(response)!!)
        }

        400, 403 -> {
            val serverError = getOriginalError(response)
            if (serverError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), serverError!!)
        }

        500 -> {
            ServerError(response.code(), getError(response)!!)
        }

        503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }

        413 -> {
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }

        in 400..500 -> {
            // Branch order matters here: 400, 403, 413 and 500 match earlier branches, so this
            // range catches only the remaining 4xx codes.
            CallFailure(
                response.code(),
                getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
        }

        else -> {
            // Codes that are not listed above and fall outside 400..500, such as 201 or 502, end
            // up here.
            Unknown(response)
        }
    }
}

private fun BaseService.networkError(e: Exception): Result<Nothing> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // The string resource is used only when the exception has no localized message.
    return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
}
