/*
 * Turns a notification lookup through the user API into a Result, retrying on IOException with a
 * delay that grows by a factor up to a cap. Every HTTP response, whatever its status, ends the
 * retries and is mapped by toNotificationResult. That mapper picks a Result subtype by status code
 * and, for some codes, posts an app-wide notification through ObservableCenter. An exception from
 * the last attempt, or any non-IO exception, becomes a NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserNotification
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

internal suspend fun BaseService.fetchNotificationWithRetry(initialDelay: Long, maxRetries: Int,
                                            factor: Double, maxDelay: Long,
                                            repository: UserRepository,
                                                           notificationId: String): Result<UserNotification> {
    try {
        // With initialDelay 100, factor 2.0 and maxDelay 300, the waits between attempts are 100,
        // 200 and then 300 at most, since each value is capped by coerceAtMost. A maxRetries of 1
        // or less skips the loop and makes a single attempt.
        var currentDelay = initialDelay
        // IOExceptions are retried with a growing delay; the last attempt runs outside the loop
        repeat(maxRetries - 1) {
            try {
                // A return here exits the whole function, so any HTTP response, including errors,
                // ends the retries at once.
                return repository.userApi.getNotification(notificationId).toNotificationResult(this)
            }
            catch (ex: IOException) {
                Log.w("BaseService", ex.localizedMessage ?: "")
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // This attempt is not caught inside the loop, so its IOException goes to the outer catch.
        val response: Response<UserNotification> = repository.userApi.getNotification(notificationId)
        return response.toNotificationResult(this)
    }
    catch (ex: Exception) {
        ex.printStackTrace()
        Log.w("BaseService", ex.localizedMessage ?: "")
        // IOExceptions are only logged; other exceptions are also recorded in Crashlytics.
        if (ex !is IOException) {
            Firebase.crashlytics.recordException(ex)
        }
        // If the exception has no localized message, the offline string resource is used instead.
        return NetworkError(ex, ex.localizedMessage ?: context.getString(R.string.offline_window_title))
    }
}

private fun Response<UserNotification>.toNotificationResult(service: BaseService): Result<UserNotification> {
    return when {
        // A 200 or 204 with a null body gives EmptySuccess rather than DataSuccess.
        code() == 200 || code() == 204 -> {
            body().let {
                if (it != null) DataSuccess(it) else EmptySuccess
            }
        }
        code() == 404 -> NotFound(code(), service.getError(this)!!);
        code() == 401 -> Unathorized(code(), service.getError(this)!!)
        code() == 400 || code() == 403 -> {
            val originalError = service.getOriginalError(this)
            val errorCode = originalError?.code
            // An outdated-version error code triggers a forceUpdate notification, but the call
            // still returns CallFailure.
            if (errorCode == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure(code(), originalError!!)
        }
        code() == 500 -> ServerError(code(), service.getError(this)!!)
        code() == 503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }
        code() == 413 -> {
            CallFailure(code(), ErrorMessage(code().toString(), this.errorBody()?.string()))
        }
        // Only codes not matched above reach this branch, for example 409 or 422. Codes outside
        // 400..500, such as 302 or 502, fall to Unknown.
        code() in 400..500 -> CallFailure(code(), service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown"))
        else -> Unknown(this)
    }
}
