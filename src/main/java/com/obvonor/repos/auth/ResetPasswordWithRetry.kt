/*
 * Sends a password-reset request for one email address, retrying after I/O failures with growing,
 * capped delays, and turns the HTTP response into the app's Result types. execute makes retries -
 * 1 guarded attempts and then one final attempt, so at least one request is always sent, even when
 * retries is zero or negative. Every response goes through toResult, which branches on the status
 * code and may post a force-update or maintenance notification. Exceptions that end the call
 * become a NetworkError through networkError.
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
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class ResetPasswordWithRetry(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val authenticationService: AuthenticationService,
    private val email: String,
) {

    suspend fun execute(): Result<Unit> {
        // Grows after each failed guarded attempt, e.g. initialDelay 1000, factor 2.0, maxDelay
        // 3000 gives waits of 1000, 2000, 3000, 3000.
        var currentDelay = initialDelay
        return supervisorScope {
            // IOExceptions are retried with exponential backoff; other failures end the call
            repeat(retries - 1) {
                try {
                    return@supervisorScope authenticationService.authenticationApi.resetPassword(
                        mapOf("email_address" to email)
                    ).toResult()
                } catch (e: IOException) {
                    Log.w(
                        "BaseService",
                        e.localizedMessage ?: ""
                    )
                } catch (e: Exception) {
                    return@supervisorScope e.networkError<Unit>()
                }
                // Reached only after an IOException, because every other path returns from
                // supervisorScope.
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
            // The last attempt also catches IOException, so a final network failure becomes a
            // NetworkError instead of another retry.
            try {
                return@supervisorScope authenticationService.authenticationApi.resetPassword(
                    mapOf("email_address" to email)
                ).toResult()
            } catch (e: Exception) {
                return@supervisorScope e.networkError<Unit>()
            }
        }
    }

    private fun Response<Unit>.toResult(): Result<Unit> {
        return when (code()) {
            // An empty Unit body yields EmptySuccess, so 200 and 204 both count as success.
            204, 200 -> this.body()?.let { DataSuccess(it) } ?: EmptySuccess
            400, 403 -> {
                val originalError = service.getOriginalError(this)
                // Besides returning the failure, this error code triggers an app-wide force-update
                // notification.
                if (originalError?.code == "outdated_app_version") {

                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(this.code(), originalError!!)
            }
            404 -> NotFound(this.code(), service.getError(this)!!)
            500 -> ServerError(this.code(), service.getError(this)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(this.code(), service.getError(this)!!)
            }
            413 -> CallFailure(
                this.code(),
                ErrorMessage(
                    this.code().toString(), errorBody()?.string()
                )
            )
            // when takes the first matching branch, so 401, 404, 413 and 500 get their own
            // results; the range below only catches other codes such as 409.
            401 -> Unathorized(this.code(), service.getError(this)!!)
            in 400..500 -> CallFailure(
                this.code(),
                service.getOriginalError(this)
                    ?: ErrorMessage(this.code().toString(), "Unknown")
            )
            else -> Unknown(this)
        }
    }


    /**
     * IOExceptions are only logged, while other exceptions are also sent to Crashlytics; if there
     * is no message, the offline title string is used.
     */
    private fun <T> Exception.networkError(): Result<T> {
        printStackTrace()
        Log.w("BaseService", localizedMessage ?: "")
        if (this !is IOException) {
            Firebase.crashlytics.recordException(this)
        }
        return NetworkError(
            this,
            localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
