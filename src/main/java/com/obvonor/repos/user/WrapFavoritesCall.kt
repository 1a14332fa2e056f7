/*
 * Fetches the user's favorite experiences through userApi, retrying I/O errors, and turns the
 * outcome into a Result. wrapFavoritesCall makes the attempts and sends each Response to
 * handleFavoritesResponse, which picks a Result subtype by HTTP status and can post app-wide
 * notifications. Any other exception goes to handleFavoritesFailure, which logs it and wraps it as
 * NetworkError. The only state carried between attempts is the current delay.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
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

/**
 * retries is the total number of attempts; with retries of 1 or less, repeat runs zero times and
 * only the final attempt below is made.
 */
suspend fun UserRepository.wrapFavoritesCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long
): Result<List<Experience>> = supervisorScope {
    var currentDelay = initialDelay
    // I/O errors are retried with a growing delay; the last attempt runs outside the loop
    repeat(retries - 1) {
        try {
            val response = userApi.getFavorites(1)
            return@supervisorScope handleFavoritesResponse(response, service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 500, factor 2.0 and maxDelay 2000, the waits are 500, 1000, 2000,
            // 2000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return@supervisorScope handleFavoritesFailure(e, service)
        }
    }
    // An IOException on this last attempt is not retried but goes to handleFavoritesFailure.
    return@supervisorScope try {
        handleFavoritesResponse(userApi.getFavorites(1), service)
    } catch (e: Exception) {
        handleFavoritesFailure(e, service)
    }
}

private fun handleFavoritesResponse(
    response: Response<List<Experience>>,
    service: BaseService
): Result<List<Experience>> {
    // Branches are checked in order, so 413 and the general 400..500 range only get codes not
    // matched earlier; codes such as 3xx or 502 become Unknown.
    return when (response.code()) {
        200 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> {
            val error = service.getError(response)
            NotFound(response.code(), error!!)
        }
        401 -> {
            val error = service.getError(response)
            Unathorized(response.code(), error!!)
        }
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            // This error code posts forceUpdate before the failure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> {
            val error = service.getError(response)
            ServerError(response.code(), error!!)
        }
        503 -> {
            // The maintenanceMode notification is posted before the error body is parsed.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            val error = service.getError(response)
            ServerError(response.code(), error!!)
        }
        413 -> {
            // The message is the raw error body text, not one parsed by service.
            val error = ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            )
            CallFailure(response.code(), error)
        }
        in 400..500 -> {
            val originalError = service.getOriginalError(response)
            CallFailure(
                response.code(),
                originalError ?: ErrorMessage(response.code().toString(), "Unknown")
            )
        }
        else -> Unknown(response)
    }
}

private fun handleFavoritesFailure(e: Exception, service: BaseService): Result<List<Experience>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions are recorded to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
