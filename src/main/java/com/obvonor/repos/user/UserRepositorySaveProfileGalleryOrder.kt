/*
 * Sends a reordered list of profile gallery item ids to the server, retrying only on I/O failures,
 * and maps the HTTP response to a Result. The retrying extension calls
 * userApi.patchProfileGallery, passes each response to toResult and sends thrown exceptions to
 * networkError. Some status codes also post app-wide notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PatchProfileGalleryRequest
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

internal suspend fun UserRepository.saveProfileGalleryOrderWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    newOrderIds: List<String>,
): Result<Unit> = supervisorScope {
    // The wait grows by factor after each I/O failure, capped at maxDelay: initialDelay 100,
    // factor 2.0 and maxDelay 300 give waits of 100, 200, 300.
    var currentDelay = initialDelay
    // I/O failures are retried with a growing delay; the last attempt runs outside the loop.
    repeat(retries - 1) { attempt ->
        try {
            val response = userApi.patchProfileGallery(
                PatchProfileGalleryRequest(newOrderIds)
            )
            // Any response, error statuses included, ends the retries at once.
            return@supervisorScope service.toResult(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Non-I/O exceptions are never retried.
            return@supervisorScope networkError(service, e)
        }
    }
    // With retries of 1 or less the loop never runs, so this is the only attempt, and its
    // IOException goes straight to networkError.
    try {
        val response = userApi.patchProfileGallery(
            PatchProfileGalleryRequest(newOrderIds)
        )
        service.toResult(response)
    } catch (e: Exception) {
        networkError(service, e)
    }
}

private fun networkError(service: BaseService, e: Exception): Result<Unit> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions reach Crashlytics; a missing message falls back to the localized
    // offline title.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}

private fun BaseService.toResult(response: Response<*>): Result<Unit> {
    val code = response.code()
    if (code == 200 || code == 204) {
        val body = response.body()
        // The body is wrapped in DataSuccess whatever its type.
        @Suppress("UNCHECKED_CAST")
        return if (body != null) DataSuccess(body) as Result<Unit> else EmptySuccess
    }
    if (code == 404) {
        return NotFound(code, getError(response)!!)
    }
    if (code == 401) {
        return Unathorized(code, getError(response)!!)
    }
    if (code == 400 || code == 403) {
        val originalError = getOriginalError(response)
        // An outdated_app_version code posts forceUpdate before the failure is returned.
        if (originalError?.code == "outdated_app_version") {
            ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
        }
        return CallFailure(response.code(), originalError!!)
    }
    if (code == 500) {
        return ServerError(code, getError(response)!!)
    }
    if (code == 503) {
        ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
        return ServerError(code, getError(response)!!)
    }

    // This check comes before the range check so that 413 keeps the raw error body text as its
    // message.
    if (code == 413) {
        return CallFailure(
            code,
            ErrorMessage(
                code.toString(),
                response.errorBody()?.string()
            )
        )
    }
    // Other codes, such as 409, land here with "Unknown" when no error can be parsed.
    if (code in 400..500) {
        val originalError = getOriginalError(response)
            ?: ErrorMessage(code.toString(), "Unknown")
        return CallFailure(code, originalError)
    }

    // Codes outside 400..500 that were not matched above, such as 302 or 502, end here.
    return Unknown(response)
}
