/*
 * Sends a user patch through userApi.update and turns the HTTP response or thrown exception into a
 * Result. Only I/O failures are retried, with a growing delay between tries. handleResponse maps
 * status codes to Result kinds and can post force-update or maintenance notifications.
 * networkError logs an exception and wraps it as NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PatchUser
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

suspend fun UserRepository.patchUserWithRetry(
    service: BaseService,
    patch: PatchUser,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long
): Result<Any?> = supervisorScope {
    var currentDelay = initialDelay
    // With retries = 3 there are two attempts that can wait, then one final attempt. With retries
    // of 1 or less the loop is skipped and only the final attempt runs.
    repeat(retries - 1) {
        try {
            val response = userApi.update(patch)
            return@supervisorScope handleResponse(service, response)
        } catch (e: java.io.IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100 and then 200;
            // a third wait would be capped at 300.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Any non-I/O exception ends the retries at once.
            return@supervisorScope networkError(service, e)
        }
    }
    // last try (without delay)
    return@supervisorScope try {
        val response = userApi.update(patch)
        handleResponse(service, response)
    } catch (e: Exception) {
        networkError(service, e)
    }
}

private fun handleResponse(service: BaseService, response: Response<*>): Result<Any?> {
    return when (val code = response.code()) {
        // A 200 or 204 with no body yields EmptySuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404    -> NotFound(code, response.let { service.getError(it)!! })
        401    -> Unathorized(code, response.let { service.getError(it)!! })
        400, 403 -> {
            val err = response.let { service.getOriginalError(it) }
            // This error code posts a forceUpdate notification; a CallFailure is still returned.
            if (err?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, err!!)
        }
        500    -> ServerError(code, response.let { service.getError(it)!! })
        503    -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code, response.let { service.getError(it)!! })
        }
        // The error body is kept as a raw string, not parsed.
        413    -> CallFailure(code, ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> CallFailure(code, response.let { service.getOriginalError(it) ?: ErrorMessage(response.code().toString(), "Unknown") })
        else   -> Unknown(response)
    }
}

private fun networkError(service: BaseService, e: Exception): Result<Any?> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions go to Crashlytics. With no message, the offline string resource is
    // used.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
