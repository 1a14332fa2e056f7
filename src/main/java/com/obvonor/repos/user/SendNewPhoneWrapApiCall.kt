/*
 * Requests a code for a new phone number through the user API and turns the outcome into a Result.
 * sendNewPhoneWrapApiCall makes the attempts and retries only on IOException, waiting longer each
 * time. handleResponse sorts HTTP status codes into Result types and posts force-update or
 * maintenance notifications. networkFailure logs exceptions, reports them to Crashlytics when
 * asked, and wraps them.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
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
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun sendNewPhoneWrapApiCall(
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    phoneNumber: String
): Result<CodeRequestResponse> = supervisorScope {
    // Example: with initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300,
    // 300. If retries is 1 or less, the loop is skipped and only the final attempt runs.
    var currentDelay = initialDelay
    // Retry on IOException with exponential backoff; the last attempt runs below
    repeat(retries - 1) {
        try {
            val response = repository.userApi.sendNewPhone(mapOf("phone_number" to phoneNumber))
            return@supervisorScope handleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            // The wait also follows the last looped attempt, so there is always a pause before the
            // final try.
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Any exception other than an I/O error ends the call at once, with no retry, and is
            // always recorded.
            return@supervisorScope networkFailure(service, e, true)
        }
    }
    return@supervisorScope try {
        val response = repository.userApi.sendNewPhone(mapOf("phone_number" to phoneNumber))
        handleResponse(service, response)
    } catch (e: Exception) {
        // Only the final attempt skips recording I/O errors, so running out of retries after lost
        // connectivity is not reported to Crashlytics.
        networkFailure(service, e, e !is IOException)
    }
}

private fun handleResponse(
    service: BaseService,
    response: Response<CodeRequestResponse>
): Result<CodeRequestResponse> = when (response.code()) {
    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
        // A 200 or 204 with no body becomes EmptySuccess.
        response.body()?.let { DataSuccess(it) } ?: EmptySuccess
    }
    HttpURLConnection.HTTP_NOT_FOUND -> NotFound(response.code(), service.getError(response)!!)
    HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(response.code(), service.getError(response)!!)
    HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_BAD_REQUEST -> {
        val originalError = service.getOriginalError(response)
        // The force-update notification is posted first, and the failure is still returned.
        if (originalError?.code == "outdated_app_version")
            ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
        CallFailure(response.code(), originalError!!)
    }
    HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(response.code(), service.getError(response)!!)
    503 -> {
        ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
        ServerError(response.code(), service.getError(response)!!)
    }
    HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CallFailure(
        response.code(),
        ErrorMessage(response.code().toString(), response.errorBody()?.string())
    )
    in 400..500 -> CallFailure(
        response.code(),
        service.getOriginalError(response)
            ?: ErrorMessage(response.code().toString(), "Unknown")
    )
    else -> Unknown(response)
}

private fun networkFailure(
    service: BaseService,
    e: Exception,
    shouldRecord: Boolean
): Result<CodeRequestResponse> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (shouldRecord)
        Firebase.crashlytics.recordException(e)
    // When the exception has no message, the offline window title string is used instead.
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
