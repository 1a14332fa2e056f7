/*
 * Refreshes the current user from userApi and maps the HTTP response to a Result subtype, retrying
 * only on IOException with a growing delay that is capped at maxDelay. refreshMeWithRetry makes
 * retries-1 guarded attempts and then one final attempt, whose exception, IOException included,
 * goes to networkError. refreshMeOnce updates the repository user before it checks the status, and
 * may post force-update or maintenance notifications. networkError logs the failure and wraps it,
 * recording only non-IO exceptions to Crashlytics.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.User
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

/**
 * Refreshes the current user, retrying on IOException with a growing delay.
 * The last attempt runs outside the retry loop.
 */
suspend fun UserRepository.refreshMeWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long
): Result<User> = supervisorScope {
    var currentDelay = initialDelay

    // When retries is 1 or less, repeat runs zero times and only the final attempt below happens.
    repeat(retries - 1) {
        try {
            return@supervisorScope refreshMeOnce(service)
        } catch (e: IOException) {
            Log.w(
                "BaseService", e.localizedMessage ?: ""
            )
        } catch (e: Exception) {
            // Any non-IO exception ends the retries at once instead of waiting and trying again.
            return@supervisorScope networkError(e, service)
        }

        delay(currentDelay)
        // For example, initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, 200, 300
        // and then 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // The final attempt also catches IOException, so a lasting IO failure returns NetworkError
    // rather than propagating.
    try {
        refreshMeOnce(service)
    } catch (e: Exception) {
        networkError(e, service)
    }
}

private suspend fun UserRepository.refreshMeOnce(service: BaseService): Result<User> {
    val response = userApi.get()

    // Any non-null body updates the user, whatever the status code.
    response.body()?.let { updateUser(it) }
    val statusCode = response.code()
    return if (statusCode == 200 || statusCode == 204) {
        val responseBody = response.body()
        if (responseBody != null) {
            DataSuccess(responseBody)
        } else {
            EmptySuccess
        }
    } else if (statusCode == 404) {
        NotFound(statusCode, service.getError(response)!!)
    } else if (statusCode == 401) {
        Unathorized(statusCode, service.getError(response)!!)
    } else if (statusCode == 400 || statusCode == 403) {
        val error = service.getOriginalError(response)
        if (error?.code == "outdated_app_version") {
            // The notification is posted before CallFailure is returned, so observers learn of it
            // even though the caller only sees the failure.
            ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
        }
        CallFailure(statusCode, error!!)
    } else if (statusCode == 500) {
        ServerError(statusCode, service.getError(response)!!)
    } else if (statusCode == 503) {
        ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
        ServerError(statusCode, service.getError(response)!!)
    } else if (statusCode == 413) {
        CallFailure(
            statusCode,
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
    } else if (statusCode in 400..500) {
        CallFailure(
            statusCode,
            service.getOriginalError(response)
                ?: ErrorMessage(response.code().toString(), "Unknown")
        )
    } else {
        // Codes outside the branches above, such as 3xx or 5xx other than 500 and 503, end up
        // here.
        Unknown(response)
    }
}

private fun networkError(e: Exception, service: BaseService): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // When the exception has no localized message, the offline window title string is used as the
    // message.
    return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
