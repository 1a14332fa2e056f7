/*
 * Sends a birthdate patch for the user and turns the HTTP response or thrown exception into a
 * Result. retryBirthdateUpdate makes the attempts and hands each received response to mapResponse.
 * mapResponse maps status codes to Result subtypes and posts app-wide notifications through
 * ObservableCenter for some codes. Any response, whatever its status, ends the retrying; only
 * exceptions thrown by the update call decide whether another attempt follows.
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
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

// Retries on IOException with a growing, capped delay; the last attempt is made outside the loop.
suspend fun retryBirthdateUpdate(
    service: BaseService,
    repository: UserRepository,
    date: Date,
    initialDelayMs: Long,
    attempts: Int,
    factor: Double,
    maxDelayMs: Long
): Result<*> = supervisorScope {
    var currentDelay = initialDelayMs
    // With attempts of 3, the loop makes two tries and the try below is the third; attempts of 1
    // or less skips the loop and makes a single try.
    repeat(attempts - 1) {
        try {
            val response = repository.userApi.update(PatchUser(birthdate = date))
            return@supervisorScope mapResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
        // With initialDelayMs 500, factor 2.0 and maxDelayMs 1500, the waits are 500, 1000, then
        // 1500 instead of 2000.
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMs)
    }
    try {
        val response = repository.userApi.update(PatchUser(birthdate = date))
        mapResponse(service, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // On this last try an IOException is only logged and returned as NetworkError, without a
        // Crashlytics record.
        if (e !is IOException) Firebase.crashlytics.recordException(e)
        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}

private fun <T> mapResponse(service: BaseService, response: Response<T>): Result<*> {
    val code = response.code()
    // Specific codes are matched before the 400..500 range, so 404, 401, 400, 403, 500 and 413
    // never reach the range branch.
    return when (code) {
        // A 200 or 204 with a null body yields EmptySuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(code, service.getError(response)!!)
        401 -> Unathorized(code, service.getError(response)!!)
        400, 403 -> {
            val failure = service.getOriginalError(response)
            if (failure?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, failure!!)
        }
        500 -> ServerError(code, service.getError(response)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code, service.getError(response)!!)
        }
        // Uses the raw error body text as the message; codes outside 400..500 that are not 200,
        // 204 or 503, such as 3xx or 502, become Unknown.
        413 -> CallFailure(code, ErrorMessage(code.toString(), response.errorBody()?.string()))
        in 400..500 -> CallFailure(code, service.getOriginalError(response) ?: ErrorMessage(code.toString(), "Unknown"))
        else -> Unknown(response)
    }
}
