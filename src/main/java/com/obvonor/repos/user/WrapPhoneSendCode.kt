/*
 * Asks the user API to send a code to a phone number and turns the HTTP response into a Result.
 * wrapPhoneSendCode makes guarded attempts that retry only on IOException, waiting longer after
 * each failure. Any other exception stops the retries and returns NetworkError. A final attempt
 * then turns any exception into NetworkError. toResult picks the Result by status code and, for
 * some errors, posts force-update or maintenance notifications through ObservableCenter.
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
import com.obvonor.network.Success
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
import java.util.Date

suspend fun UserRepository.wrapPhoneSendCode(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    phoneNumber: String): Result<Map<String, Date>> {

    return supervisorScope {
        // Retry on I/O failures with exponential backoff; the last attempt is made below.
        var currentDelay = initialDelay
        // With retries of 1 or less this loop runs zero times and only the final attempt below is
        // made; retries of 3 gives two guarded attempts plus the final one.
        repeat(retries - 1) {
            try {
                return@supervisorScope service.toResult(userApi.phoneSendCode(mapOf(Pair("phone_number", phoneNumber))))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)

                // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, then 200,
                // then 300, since 400 is capped.
                currentDelay = (currentDelay * factor)
                    .toLong()
                    .coerceAtMost(maxDelay)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                // Non-I/O exceptions are not retried: they go to Crashlytics and end the call,
                // with the offline string as the message when the exception has none.
                return@supervisorScope NetworkError(
                    e,
                    e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                )
            }
        }

        try {
            service.toResult(userApi.phoneSendCode(mapOf(Pair("phone_number", phoneNumber))))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // I/O failures on the last attempt are logged but, as in the loop, not sent to
            // Crashlytics.
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }
            NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
    }
}

private fun BaseService.toResult(response: Response<Map<String, Date>>): Result<Map<String, Date>> =
    when {
        response.code() == 200 || response.code() == 204 -> {
            // A 200 or 204 with a null body gives EmptySuccess rather than DataSuccess.
            var data: Success<Map<String, Date>> = if (response.body() != null)
                DataSuccess(response.body()!!)
            else EmptySuccess

            data
        }
        response.code() == 404 -> NotFound(response.code(), getError(response)!!)
        response.code() == 401 -> Unathorized(response.code(), getError(response)!!)
        response.code() == 400 || response.code() == 403 -> {
            val originalError = getOriginalError(response)
            // An error code of outdated_app_version from a 400 or 403 also posts a forceUpdate
            // notification.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        response.code() == 500 -> ServerError(response.code(), getError(response)!!)
        response.code() == 503 -> {
            // Every 503 posts a maintenanceMode notification before returning ServerError.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        // A 413 returns the raw error body text instead of the parsed error.
        response.code() == 413 -> CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
        // Codes 400, 403, 404 and 500 are matched above, so this covers the other 4xx codes such
        // as 409 or 422; codes outside 400..500, such as 302 or 502, fall through to Unknown.
        response.code() in 400..500 -> {
            CallFailure(
                response.code(),
                getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
        }
        else -> Unknown(response)
    }
