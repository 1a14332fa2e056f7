/*
 * Fetches one page of followers with retries and exponential backoff, then turns the HTTP response
 * into the app's Result types. getFollowersWithRetry retries only after an IOException. Any other
 * exception is returned at once as a NetworkError. Each response passes through toResult, which
 * picks a Result subtype by status code and may post force-update or maintenance notifications.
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
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal suspend fun ComehomerRepository.getFollowersWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    page: Int,
    limit: Int
): Result<List<BaseComehomer>> = supervisorScope {

    var delay = initialDelay

    // The loop makes retries - 1 attempts, and the final attempt after it turns any exception into
    // a NetworkError. With retries of 1 or less, only that final call runs. For example,
    // initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, 200, 300, 300.
    for (it in 0 until retries - 1) {
        try {
            return@supervisorScope api.getFollowers(page, limit).toResult(service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope e.networkError(service)
        }
        // This wait is reached only after an IOException, because the other paths return first.
        kotlinx.coroutines.delay(delay)
        // Exponential backoff, capped at maxDelay
        delay = min((delay * factor).toLong(), maxDelay)
    }
    try {
        api.getFollowers(page, limit).toResult(service)
    } catch (e: Exception) {
        e.networkError(service)
    }
}

private fun Exception.networkError(service: BaseService): Result<List<BaseComehomer>> {
    printStackTrace()
    Log.w("BaseService", localizedMessage ?: "")
    // IOExceptions are logged but not reported. If the exception has no message, the offline title
    // string is used instead.
    if (this !is IOException) Firebase.crashlytics.recordException(this)
    return NetworkError(
        this, localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}

private fun Response<List<BaseComehomer>>.toResult(service: BaseService): Result<List<BaseComehomer>> {
    val status = code()
    // A 200 or 204 with a null body becomes EmptySuccess.
    if (status == 200 || status == 204) {
        val dataToReturn = body()
        return if (dataToReturn == null) {
            EmptySuccess
        } else {
            DataSuccess(dataToReturn)
        }
    }
    if (status == 404) {
        return NotFound(status, service.getError(this)!!)
    }
    if (status == 401) {
        return Unathorized(
            status, service.getError(this)!!
        )
    }
    if (status == 400 || status == 403) {
        val error = service.getOriginalError(this)
        // This error code triggers the force-update notification before the failure is returned.
        if (error?.code == "outdated_app_version") {
            ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
        }
        return CallFailure(status, error!!)
    }
    if (status == 500) {
        return ServerError(status, service.getError(this)!!)
    }
    if (status == 503) {
        ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
        return ServerError(status, service.getError(this)!!)
    }
    // 413 must be checked before the 400..500 range below, because it falls inside that range.
    if (status == 413) {
        val errorMessage = ErrorMessage(status.toString(), errorBody()?.string())
        return CallFailure(status, errorMessage)
    }
    // Codes in this range that were not handled above fall back to an "Unknown" message. Codes
    // outside it, such as 3xx or 502, become Unknown.
    if (status in 400..500) {
        val error = service.getOriginalError(this)
            ?: ErrorMessage(status.toString(), "Unknown")
        return CallFailure(status, error)
    }
    return Unknown(this)
}
