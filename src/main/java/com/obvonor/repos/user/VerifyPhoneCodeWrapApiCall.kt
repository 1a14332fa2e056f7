/*
 * Sends a phone number and verification code to the user API and turns the HTTP response into a
 * Result of users keyed by string. The call is first tried inside a loop: an IOException leads to
 * a wait and another try, while any other exception ends it with a NetworkError. One more call is
 * then made outside the loop, where any exception becomes a NetworkError. responseToResult maps
 * each status code to a Result type and can post force-update or maintenance notifications.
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
import com.obvonor.repos.auth.VerifyPhoneRequest
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

// Retries the call on I/O errors with exponential backoff; the last attempt is made without retry.
internal suspend fun verifyPhoneCodeWrapApiCall(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    userRepository: UserRepository,
    phoneNumber: String,
    code: String,
): Result<Map<String, User>> = supervisorScope {
    var currentDelay = initialDelay
    val request = VerifyPhoneRequest(phoneNumber, code)
    // With retries = 3 the loop makes calls 0 and 1 and the call below makes the third; with
    // retries of 1 or less the loop is skipped and only that call runs.
    for (attempt in 0 until (retries - 1)) {
        try {
            return@supervisorScope baseService.responseToResult(userRepository.userApi.verifyPhoneCode(request))
        } catch (exception: IOException) {
            Log.w("BaseService", exception.localizedMessage ?: "")
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            Firebase.crashlytics.recordException(exception)
            return@supervisorScope NetworkError(
                exception,
                exception.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
            )
        }
        // With initialDelay 100, factor 2.0 and maxDelay 1000, the waits run 100, 200, 400, 800,
        // then 1000 from there on.
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong()
        currentDelay = minOf(currentDelay, maxDelay)
    }
    try {
        baseService.responseToResult(userRepository.userApi.verifyPhoneCode(request))
    } catch (failure: Exception) {
        failure.printStackTrace()
        Log.w("BaseService", failure.localizedMessage ?: "")
        // I/O failures are only logged here, while other exceptions are also recorded in
        // Crashlytics.
        if (failure !is IOException) {
            Firebase.crashlytics.recordException(failure)
        }
        NetworkError(
            failure,
            failure.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
        )
    }
}

private fun BaseService.responseToResult(response: Response<Map<String, User>>): Result<Map<String, User>> =
    when {
        // A success with a null body, as a 204 normally has, gives EmptySuccess instead of
        // DataSuccess.
        response.code() == 200 || response.code() == 204 -> {
            (response.body())?.let { DataSuccess(it) } ?: EmptySuccess
        }
        response.code() == 404 -> NotFound(response.code(), getError(response)!!)
        response.code() == 401 -> Unathorized(response.code(), getError(response)!!)
        response.code() == 400 || response.code() == 403 -> getOriginalError(response)?.let {
            // An "outdated_app_version" error code also posts a force-update notification before
            // the CallFailure is returned.
            if (it.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), it)
        }!!
        response.code() == 500 -> ServerError(response.code(), getError(response)!!)
        response.code() == 503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        // A 413 keeps the raw error body text as the message instead of a parsed error.
        response.code() == 413 -> {
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }
        // Other 4xx codes such as 409 reach this branch, and an error body that gives no parsed
        // error falls back to "Unknown".
        response.code() in 400..500 -> CallFailure(
            response.code(),
            (getOriginalError(response) ?: run {
                ErrorMessage(response.code().toString(), "Unknown")
            })
        )
        else -> Unknown(response)
    }
