/*
 * Sends the restore id to the user API and maps the reply to a Result. Exceptions other than
 * IOException, and any exception on the last attempt, go to fatalResult and end as NetworkError.
 * Replies are never retried, whatever their status; handleResponse maps each code and may post a
 * forceUpdate or maintenanceMode notification.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.RequestBodyUserFreshchatUpdate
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
import retrofit2.Response
import java.io.IOException

// Retries on IOException with a growing delay; the last attempt is made without retry.
internal suspend fun UserRepository.setRestoreIdAttempts(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    id: String
): Result<Unit> {
    // With initialDelay 100, factor 2.0 and maxDelay 300, the waits run 100, 200, 300, 300 ms.
    var currentDelay = initialDelay

    // Makes retries - 1 retrying attempts; with retries of 1 or less, only the final attempt below
    // runs.
    for (i in 0 until retries - 1) {
        try {
            val response = userApi.freshChatId(RequestBodyUserFreshchatUpdate(id))
            return handleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // The growth is applied after the wait, so the first retry always waits exactly
            // initialDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return fatalResult(e, service)
        }
    }

    // The final attempt sends IOException to fatalResult too, so it returns NetworkError instead
    // of waiting again.
    return try {
        val response = userApi.freshChatId(RequestBodyUserFreshchatUpdate(id))
        handleResponse(service, response)
    } catch (e: Exception) {
        fatalResult(e, service)
    }
}

private fun handleResponse(service: BaseService, response: Response<Unit>): Result<Unit> {
    // Explicit codes are matched before the 400..500 range, so that range only gets the remaining
    // 4xx codes; other 2xx and 5xx codes end as Unknown.
    when (response.code()) {

        200, 204 -> {
            val body = response.body()
            return if (body != null) DataSuccess(body)
            else EmptySuccess
        }

        404 -> return NotFound(response.code(), service.getError(response)!!)

        401 -> return Unathorized(response.code(), service.getError(response)!!)

        400, 403 -> {
            val error = service.getOriginalError(response)
            // An outdated_app_version error also posts forceUpdate before the failure is returned.
            if (error?.code == "outdated_app_version")
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            return CallFailure(response.code(), error!!)
        }

        500 -> return ServerError(response.code(), service.getError(response)!!)

        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            return ServerError(response.code(), service.getError(response)!!)
        }

        // Uses the raw error body text rather than a parsed error.
        413 -> return CallFailure(
            response.code(), ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            )
        )

        in 400..500 -> return CallFailure(
            response.code(),
            service.getOriginalError(response) ?: ErrorMessage(
                response.code().toString(),
                "Unknown"
            )
        )

        else -> return Unknown(response)
    }
}

/**
 * Logs the exception, reports non-IO exceptions to Crashlytics, and uses the offline_window_title
 * string when the exception has no message.
 */
private fun fatalResult(e: Exception, service: BaseService): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException)    // connection errors are only logged
        Firebase.crashlytics.recordException(e)
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
