/*
 * Fetches host stats through userApi and turns each outcome into a Result. getStatsWithRetry
 * drives the attempts, and each HTTP response goes to mapStatsResponse. That function maps status
 * codes to Result subtypes and may post app-wide notifications. Thrown exceptions go to
 * networkError. Only an IOException triggers a retry, and any other exception ends the loop at
 * once.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.host_stats.HostProgressBlock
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
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Loads the host stats, retrying on I/O failures with a growing delay.
 * The last attempt is made without retrying.
 */
suspend fun UserRepository.getStatsWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
): Result<HostProgressBlock> = supervisorScope {
    // The wait grows by factor and is capped at maxDelay: with initialDelay 100, factor 2.0 and
    // maxDelay 300, the waits are 100, 200, 300, 300.
    var currentDelay = initialDelay
    // With retries of 1 or less, this loop runs zero times and only the final attempt below is
    // made.
    repeat(retries - 1) {
        try {
            return@supervisorScope mapStatsResponse(service, userApi.getStats())
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Exceptions other than IOException are not retried and return a NetworkError
            // immediately.
            return@supervisorScope networkError(service, e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // On the final attempt an IOException is also turned into a NetworkError instead of being
    // retried.
    try {
        mapStatsResponse(service, userApi.getStats())
    } catch (e: Exception) {
        networkError(service, e)
    }
}

private fun mapStatsResponse(
    service: BaseService,
    response: Response<HostProgressBlock>,
): Result<HostProgressBlock> = when (response.code()) {
    200, 204 -> {
        val data = response.body()
        // A 200 or 204 without a body yields EmptySuccess rather than DataSuccess.
        if (data != null) DataSuccess(data) else EmptySuccess
    }

    404 -> NotFound(response.code(), service.getError(response)!!)
    401 -> Unathorized(response.code(), service.getError(response)!!)
    400, 403 -> {
        val error = service.getOriginalError(response)
        // An outdated-version error also posts a force-update notification before the CallFailure
        // is returned.
        if (error?.code == "outdated_app_version") {
            ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
        }
        CallFailure(response.code(), error!!)
    }

    500 -> ServerError(response.code(), service.getError(response)!!)

    503 -> {
        // A maintenance notification is posted before the ServerError result is returned.
        ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
        ServerError(response.code(), service.getError(response)!!)
    }

    // This branch must stay above the 400..500 range, which would otherwise catch 413; the raw
    // error body becomes the message.
    413 -> CallFailure(
        response.code(),
        ErrorMessage(response.code().toString(), response.errorBody()?.string()),
    )

    in 400..500 -> CallFailure(
        response.code(),
        service.getOriginalError(response) ?: ErrorMessage(
            response.code().toString(),
            "Unknown",
        ),
    )

    else -> Unknown(response)
}

private fun networkError(service: BaseService, e: Exception): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions are recorded to Crashlytics; the message falls back to the offline
    // string resource when the exception has none.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
    )
}
