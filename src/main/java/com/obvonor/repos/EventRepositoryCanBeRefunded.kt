/*
 * Asks the backend whether an event can be refunded and turns the HTTP response or the thrown
 * exception into a Result. canBeRefundedWrapped calls the repository's api, retrying IOExceptions
 * with capped exponential backoff. It hands each response to handleResponse and other exceptions
 * to handleFailure. handleResponse may also post force-update or maintenance notifications through
 * ObservableCenter.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CanRefund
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
 * retries is the total number of attempts: retries - 1 looped ones plus one final call; with
 * retries of 1 or less only the final call runs.
 */
suspend fun EventRepository.canBeRefundedWrapped(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventId: String,
): Result<CanRefund> = supervisorScope {
    var currentDelay = initialDelay
    // Network errors are retried with exponential backoff; the last attempt reports any failure.
    repeat(retries - 1) {
        try {
            val response = api.canBeRefunded(eventId)
            return@supervisorScope handleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Any exception other than IOException ends the retries at once.
            return@supervisorScope handleFailure(e, service)
        }
        delay(currentDelay)
        // The wait comes before growth, so initialDelay 100, factor 2.0 and maxDelay 1000 give
        // waits of 100, 200, 400, 800, 1000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // This final attempt catches IOException too, so a last network error becomes a NetworkError
    // instead of another retry.
    try {
        val response = api.canBeRefunded(eventId)
        handleResponse(service, response)
    } catch (e: Exception) {
        handleFailure(e, service)
    }
}


private fun handleResponse(service: BaseService, response: Response<CanRefund>): Result<CanRefund> {
    return when {
        // A 200 or 204 with no body counts as EmptySuccess, not as a failure.
        response.code() == 204 || response.code() == 200 -> response.body()?.let { body ->
            DataSuccess(body)
        } ?: EmptySuccess

        response.code() == 404 -> NotFound(response.code(), service.getError(response)!!)
        response.code() == 401 -> Unathorized(response.code(), service.getError(response)!!)
        // 400 and 403 must be matched before the general 400..500 branch so the outdated-version
        // check runs.
        response.code() == 400 || response.code() == 403 -> {
            val originalError = service.getOriginalError(response)
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }

        response.code() == 500 -> ServerError(response.code(), service.getError(response)!!)
        response.code() == 503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }

        response.code() == 413 -> CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )

        // By this point 400, 401, 403, 404, 413 and 500 have already been taken, so this branch
        // gets the other 4xx codes.
        response.code() in 400..500 -> CallFailure(
            response.code(),
            service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
        )

        else -> Unknown(response)
    }
}

private fun EventRepository.handleFailure(e: Exception, service: BaseService): Result<CanRefund> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged, not sent to Crashlytics.
    if(e !is IOException){
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
