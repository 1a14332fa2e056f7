/*
 * Signs in with email and password credentials through the authentication API, retrying on I/O
 * errors, and turns the HTTP response into a Result. signinWithEmailRetry makes up to retries
 * attempts and passes the first response it gets to toSigninResult. That function maps status
 * codes to success or failure variants and can post app-wide notifications for a forced update or
 * maintenance.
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

/**
 * With retries of 1 or less, repeat runs zero times and only the final attempt below is made.
 */
suspend fun signinWithEmailRetry(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    apiService: AuthenticationService,
    request: SigninRequest): Result<SigninResponse> =
    supervisorScope {
        var currentDelay = initialDelay
        // I/O failures are retried with a growing delay; any other failure ends the call at once.
        repeat(retries - 1) {
            try {
                val response = apiService.authenticationApi.signinWithEmail(request)
                // Any HTTP response, including error codes, ends the loop; only a thrown exception
                // can lead to another attempt.
                return@supervisorScope response.toSigninResult(baseService)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, then 200,
                // then 300, because 400 is capped.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")

                Firebase.crashlytics.recordException(e)
                // When the exception has no localized message, the offline window title string is
                // used as the error text.
                return@supervisorScope NetworkError(
                    e,
                    e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
                )
            }
        }


        // Last attempt: no retry, I/O failures are not reported to Crashlytics.
        try {
            val response = apiService.authenticationApi.signinWithEmail(request)
            return@supervisorScope response.toSigninResult(baseService)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
            )
        }
    }

/**
 * Maps a Retrofit response to a Result variant by status code, building error details through
 * baseService.
 */
private fun Response<SigninResponse>.toSigninResult(
    baseService: BaseService
): Result<SigninResponse> {
    // Branch order matters: specific codes are matched before the range, so 400, 401, 403, 404,
    // 413 and 500 never reach in 400..500.
    return when (code()) {
        // A 204 usually has no body and so yields EmptySuccess.
        200, 204 -> {
            val body = body()
            if (body != null)
                DataSuccess(body)
            else
                EmptySuccess
        }

        404 -> {
            val errorMessage: ErrorMessage? = baseService.getError(this)
            // The error parser must return a non-null ErrorMessage here, or the !! throws.
            NotFound(code(), errorMessage!!)
        }

        401 -> {
            val errorMessage: ErrorMessage? = baseService.getError(this)
            Unathorized(code(), errorMessage!!)
        }

        400, 403 -> {
            val errorMessage: ErrorMessage? = baseService.getOriginalError(this)
            // Only the outdated_app_version code posts a forceUpdate notification, and the result
            // is still a CallFailure.
            when (errorMessage?.code) {
                "outdated_app_version" -> {
                    ObservableCenter.postNotification(
                        context = baseService.context,
                        type = NotificationType.forceUpdate,
                        payload = null
                    )
                }
            }
            CallFailure(code(), errorMessage!!)
        }

        500 -> {
            val errorMessage: ErrorMessage? = baseService.getError(this)
            ServerError(code(), errorMessage!!)
        }

        503 -> {
            // The maintenance notification is posted before the error body is parsed.
            ObservableCenter.postNotification(
                context = baseService.context,
                type = NotificationType.maintenanceMode,
                payload = null
            )
            val errorMessage: ErrorMessage? = baseService.getError(this)
            ServerError(code(), errorMessage!!)
        }

        413 -> {
            // The raw error body text is used directly instead of going through baseService
            // parsing.
            val errorMessage = ErrorMessage(code = code().toString(), description = errorBody()?.string())
            CallFailure(code(), errorMessage)
        }

        in 400..500 -> {
            // This falls back to an ErrorMessage with description Unknown when parsing yields
            // null.
            val error = baseService.getOriginalError(this)
                ?: ErrorMessage(code = code().toString(),
                    description = "Unknown"
                )
            CallFailure(code(), error)
        }

        else -> {
            // Other codes, such as 201, 3xx, 502 or 504, are wrapped as Unknown along with the
            // whole response.
            Unknown(this)
        }
    }
}
