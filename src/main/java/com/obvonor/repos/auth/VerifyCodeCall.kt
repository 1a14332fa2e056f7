/*
 * Sends an email-and-code verification request and retries with growing delays whenever the
 * request throws an IOException. call drives the attempts and passes each Response to handle,
 * which maps the HTTP status to a Result subtype. Other thrown exceptions become NetworkError
 * through networkError. Some status codes also post app-wide notifications through
 * ObservableCenter.
 */
package com.obvonor.repos.auth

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
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

class VerifyCodeCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val authenticationService: AuthenticationService,
    private val email: String,
    private val code: String
) {

    suspend fun call(): Result<SigninResponse> {
        // Holds the wait before the next attempt. It grows only after an IOException, because
        // every other path returns.
        var currentDelay = initialDelay
        // call wrapped in try-catch for IOExceptions, if code throws an IOException retry again after some time
        repeat(retries - 1) {
            try {
                val result = authenticationService.authenticationApi.verifyCode(VerifyCodeRequest(email, code))
                return handle(result)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
            } catch (error: Exception) {
                // Cancellation is rethrown so the coroutine stops, instead of the cancel being
                // reported as a network failure.
                if (error is CancellationException) throw error
                return NetworkError(error, networkError(error))
            }

            // Example: initialDelay 100, factor 2.0 and maxDelay 1000 give waits of 100, 200, 400,
            // 800, then 1000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // The last attempt catches every exception, IOException included, and never retries.
        try {
            val result = authenticationService.authenticationApi.verifyCode(VerifyCodeRequest(email, code))
            return handle(result)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return NetworkError(e, networkError(e))
        }
    }

    private fun handle(response: Response<SigninResponse>):Result<SigninResponse> {
        // Branch order matters because the explicit codes match first. The 400..500 range
        // therefore only catches the remaining codes, such as 405 or 422. Codes outside every
        // branch, like 302 or 502, become Unknown.
        return when(response.code()){
            200, 204 -> {
                val responseValue: SigninResponse? = response.body()
                if (responseValue != null) {
                    DataSuccess(responseValue)
                } else {
                    EmptySuccess
                }
            }
            404 -> {
                val err = service.getError(response)!!
                NotFound(response.code(), err)
            }
            401 -> {
                val err = service.getError(response)!!
                Unathorized(response.code(), err)
            }
            400, 403 -> {
                val err = service.getOriginalError(response)
                // An outdated_app_version code posts a forceUpdate notification, and the
                // CallFailure is still returned.
                if (err?.code == "outdated_app_version")
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)

                CallFailure(response.code(), err!!)
            }
            500 -> {
                val err = service.getError(response)!!
                ServerError(response.code(), err)
            }
            503 -> {
                // A 503 posts maintenanceMode before returning ServerError.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                val err = service.getError(response)!!
                ServerError(response.code(), err)
            }
            413 -> {
                val err = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                CallFailure(response.code(), err)
            }

            in 400..500 -> {
                // Falls back to a generic message when getOriginalError returns null.
                val err = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), err)
            }
            else -> { // Unknown failure
                Unknown(response)
            }
        }
    }

    /**
     * Logs the exception and returns its message, falling back to the offline_window_title string.
     * Only non-IO exceptions are recorded in Crashlytics.
     */
    private fun networkError(e: Exception): String {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        return e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    }
}
