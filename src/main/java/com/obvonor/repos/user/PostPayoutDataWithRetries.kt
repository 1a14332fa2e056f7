/*
 * Posts payout data through the user API, retrying on I/O failures with a growing delay, and turns
 * the HTTP reply into a Result. Inside supervisorScope, the nested processResponse maps status
 * codes to Result types and may post force-update or maintenance notifications, while networkError
 * logs and records unexpected exceptions. The early attempts catch IOException, wait and retry; a
 * final attempt turns any exception into NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PayoutData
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

private suspend fun postPayoutDataWithRetries(
    initialDelayStart: Long,
    maxRetryAttempts: Int,
    service: BaseService,
    retryCoefficient: Double,
    maxSingleDelay: Long,
    userRepository: UserRepository,
    payoutData: PayoutData,
): Result<Map<String, String>> = supervisorScope {
    // Branch order matters: 400, 403, 404, 401, 413 and 500 are all inside 400..500, so they must
    // match before the range branch to get their own handling.
    fun processResponse(response: Response<Map<String, String>>): Result<Map<String, String>> {
        return when (response.code()) {
            200, 204 -> {
                // A 200 or 204 with a null body yields EmptySuccess instead of DataSuccess.
                response.body()?.let { DataSuccess(data = it) } ?: EmptySuccess
            }
            404 -> NotFound(
                response.code(),
                service.getError(response)!!,
            )
            401 -> Unathorized(
                response.code(),
                service.getError(response)!!,
            )
            403, 400 -> {
                val originalError = service.getOriginalError(response)

                // Only this error code triggers the force-update notification; any other 400 or
                // 403 just becomes a CallFailure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null,
                    )
                }

                CallFailure(
                    response.code(),
                    originalError!!,
                )
            }
            500 -> {
                ServerError(
                    response.code(),
                    service.getError(response)!!,
                )
            }
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null,
                )
                ServerError(
                    response.code(),
                    service.getError(response)!!,
                )
            }
            // 413 wraps the raw error body text, with the status code as its code string, instead
            // of a parsed error.
            413 -> {
                CallFailure(
                    response.code(),
                    ErrorMessage(
                        response.code().toString(),
                        response.errorBody()?.string(),
                    ),
                )
            }
            in 400..500 -> {
                // Catches the remaining client codes, such as 409 or 422, with an "Unknown"
                // message when no original error can be read.
                CallFailure(
                    response.code(),
                    service.getOriginalError(response) ?: ErrorMessage(
                        response.code().toString(),
                        "Unknown",
                    ),
                )
            }
            else -> {
                // Any code outside the listed ones, such as 302 or 502, is returned as Unknown
                // holding the whole response.
                Unknown(response)
            }
        }
    }

    // Uses the offline window title as the message when the exception has no localized message.
    fun networkError(
        ex: Exception,
    ): NetworkError {
        ex.printStackTrace()
        Log.w("BaseService", ex.localizedMessage ?: "")
        Firebase.crashlytics.recordException(ex)
        return NetworkError(
            ex,
            ex.localizedMessage ?: service.context.getString(R.string.offline_window_title),
        )
    }

    var currentDelay = initialDelayStart
    // With maxRetryAttempts 3, initialDelayStart 1000, coefficient 2.0 and maxSingleDelay 5000:
    // the first failure waits 1000 and the second waits 2000, then the final attempt below runs.
    // With 1 or fewer, this loop never runs.
    repeat(maxRetryAttempts - 1) {
        try {
            return@supervisorScope processResponse(userRepository.userApi.postPayoutData(payoutData))
        } catch (ex: IOException) {
            Log.w("BaseService", ex.localizedMessage ?: "")
            delay(currentDelay)
            // increase delay for the next time
            currentDelay = (currentDelay * retryCoefficient).toLong().coerceAtMost(maxSingleDelay)
        } catch (ex: Exception) {
            // Any non-I/O exception stops the retries at once.
            return@supervisorScope networkError(ex)
        }
    }

    // The final attempt is not retried. Every exception becomes NetworkError, and only non-I/O
    // ones go to Crashlytics.
    return@supervisorScope try {
        processResponse(userRepository.userApi.postPayoutData(payoutData))
    } catch (ex: Exception) {
        ex.printStackTrace()
        Log.w("BaseService", ex.localizedMessage ?: "")
        if (ex !is IOException) {
            Firebase.crashlytics.recordException(ex)
        }
        NetworkError(
            ex,
            ex.localizedMessage ?: service.context.getString(R.string.offline_window_title),
        )
    }
}
