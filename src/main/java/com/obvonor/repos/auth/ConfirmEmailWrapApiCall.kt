/*
 * Confirms the user's email through the authentication API and maps each HTTP response to a Result
 * variant. The first retries minus one attempts catch IOExceptions, wait, and grow the delay. Any
 * other exception ends the call at once. A final attempt catches every exception. The local result
 * function classifies status codes and may post force-update or maintenance notifications, while
 * putNetworkError logs exceptions and wraps them.
 */
package com.obvonor.repos.auth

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
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun confirmEmailWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    authenticationService: AuthenticationService
): Result<User> = supervisorScope {

    // Cases match top to bottom, so 400, 403, 404, 413 and 500 take their own branches before the
    // 400..500 range catches the rest, such as 409 or 422.
    fun result(response: Response<User>): Result<User> {
        return when (response.code()) {
            200, 204 -> {
                val body = response.body()
                // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
                if (body != null) DataSuccess(body)
                else EmptySuccess
            }
            404 -> NotFound(response.code(), service.getError(response)!!)
            401 -> Unathorized(response.code(), service.getError(response)!!)
            400, 403 -> {
                val err = service.getOriginalError(response)
                // The force-update notification is posted before CallFailure is built from the
                // same parsed error.
                if (err?.code == "outdated_app_version")
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                CallFailure(response.code(), err!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> {
                CallFailure(response.code(),
                    ErrorMessage(response.code().toString(),
                        response.errorBody()?.string()))
            }
            in 400..500 -> {
                // Falls back to a generic "Unknown" message when no original error is parsed.
                val err = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), err)
            }
            else -> Unknown(response)
        }
    }

    fun putNetworkError(e: Exception, all: Boolean): Result<User> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        val isABackendError = e is IOException
        // IOExceptions are reported to Crashlytics only when all is true. Every other exception is
        // reported in both cases.
        if (all || !isABackendError) Firebase.crashlytics.recordException(e)
        return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    // confirm email
    var currentDelay = initialDelay
    // This loop leaves one attempt for the final call below. For example, retries 3 gives two
    // looped attempts plus the last, and retries 0 or 1 skips the loop.
    repeat(retries - 1) {
        try {
            return@supervisorScope result(authenticationService.authenticationApi.confirmEmail())
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, then 200,
            // then 300 after capping.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Non-I/O failures are not retried.
            return@supervisorScope putNetworkError(e, true)
        }
    }

    try {
        // An IOException on this last attempt becomes a NetworkError instead of another retry.
        result(authenticationService.authenticationApi.confirmEmail())
    } catch (e: Exception) {
        putNetworkError(e, false)
    }
}
