/*
 * Sends a gender-only patch through the user API and turns the outcome into a Result. The loop
 * retries only after IOException, multiplying the wait by factor and capping it at maxDelay, and
 * then makes one last attempt. Each response goes through process, and each non-retried exception
 * goes through fail. Both read the service's context and error parsers, and some status codes also
 * post app-wide notifications.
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

/**
 * Sends the gender update, retrying on [IOException] with a growing delay
 * (capped at [maxDelay]) before one final attempt.
 */
suspend fun setGenderWrapProfileUpdate(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repo: UserRepository,
    gender: String,
): Result<out Any?> {
    return supervisorScope {
        var currentDelay = initialDelay

        repeat(retries - 1) {
            try {
                return@supervisorScope repo.userApi.update(PatchUser(gender = gender)).process(service)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")

                delay(currentDelay)

                // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100 and then
                // 200, and a third wait would be 300 instead of 400.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Any other exception ends the retries at once instead of waiting.
                return@supervisorScope e.fail(service)
            }
        }

        try {
            return@supervisorScope repo.userApi.update(PatchUser(gender = gender)).process(service)
        } catch (e: Exception) {
            e.fail(service)
        }
    }
}

private fun <T : Any> Response<T>.process(service: BaseService) =
    when {
        // A 200 or 204 response with a null body yields EmptySuccess.
        code() == 200 || code() == 204 -> body()?.let {
            DataSuccess(it)
        } ?: EmptySuccess

        code() == 404 -> {
            NotFound(code(), service.getError(this)!!)
        }

        code() == 401 -> {
            Unathorized(code(), service.getError(this)!!)
        }

        // 400 and 403 match here before the generic range below. The !! throws
        // NullPointerException if no original error could be parsed.
        code() == 400 || code() == 403 -> {
            val originalError = service.getOriginalError(this)
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code(), originalError!!)
        }

        code() == 500 -> {
            ServerError(code(), service.getError(this)!!)
        }

        code() == 503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }

        code() == 413 -> {
            CallFailure(code(), ErrorMessage(
                code().toString(),
                errorBody()?.string()
            ))
        }

        // This catches the remaining codes from 400 to 500, such as 409. Codes outside that range,
        // such as 302 or 502, fall to Unknown.
        code() in 400..500 -> {
            val error = service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown")
            CallFailure(code(), error)
        }

        else -> Unknown(this)
    }

/**
 * IOException is logged but not sent to Crashlytics. A null localizedMessage falls back to the
 * offline_window_title string.
 */
private fun Exception.fail(service: BaseService): NetworkError {
    printStackTrace()
    Log.w("BaseService", localizedMessage ?: "")
    if (this !is IOException) {
        Firebase.crashlytics.recordException(this)
    }
    return NetworkError(this, localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
