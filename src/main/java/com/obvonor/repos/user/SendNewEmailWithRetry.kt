/*
 * Asks the user API to send mail to a new email address, retrying on I/O failures with exponential
 * backoff, then turns the HTTP response into a Result. invoke makes at most retries attempts and
 * always at least one, because the loop runs retries - 1 times before a final attempt. Any other
 * exception ends the call at once with a NetworkError. map chooses the Result subtype by status
 * code, and some codes also post app-wide notifications through ObservableCenter.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class SendNewEmailWithRetry(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
    private val email: String
) {
    suspend operator fun invoke(): Result<CodeRequestResponse> = supervisorScope {

        // The wait grows by factor after each failed attempt and is capped at maxDelay; with
        // initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300.
        var currentDelay = initialDelay
        // IOExceptions are retried with exponential backoff; the last attempt is made below
        repeat(retries - 1) {
            try {
                val response = repository.userApi.sendNewEmail(mapOf("email_address" to email))
                return@supervisorScope response.map()
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                return@supervisorScope networkError(e)
            }

            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // The final attempt catches IOException as well, so it returns a NetworkError instead of
        // retrying; when retries is 0 or 1 this is the only attempt.
        try {
            val response = repository.userApi.sendNewEmail(mapOf("email_address" to email))
            return@supervisorScope response.map()
        } catch (e: Exception) {
            return@supervisorScope networkError(e)
        }
    }

    /**
     * IOExceptions are only logged, not sent to Crashlytics; when the exception has no message,
     * the offline title string is used.
     */
    private fun networkError(e: Exception): NetworkError {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    private fun Response<CodeRequestResponse>.map(): Result<CodeRequestResponse> {
        return when (code()) {
            200,
            204 -> body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> NotFound(code(), service.getError(this)!!)
            401 -> Unathorized(code(), service.getError(this)!!)
            403,
            400 -> {
                val error = service.getOriginalError(this)
                // A 400 or 403 whose error code marks the app as outdated posts forceUpdate before
                // the failure is returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(code(), error!!)
            }
            500 -> {
                ServerError(code(), service.getError(this)!!)
            }
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(code(), service.getError(this)!!)
            }
            413 -> {
                // The raw error body text is used here instead of a parsed error.
                CallFailure(code(), ErrorMessage("${code()}", this.errorBody()?.string()))
            }
            in 400..500 -> {
                CallFailure(code(), service.getOriginalError(this) ?: ErrorMessage("${code()}", "Unknown"))
            }
            else -> Unknown(this)
        }
    }
}
