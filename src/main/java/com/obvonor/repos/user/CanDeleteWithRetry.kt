/*
 * Asks the user API whether the account can be deleted, retrying when the call throws an
 * IOException and waiting longer before each new attempt, then turns the HTTP response or
 * exception into a Result. The local handle function maps each status code to a Result variant and
 * posts app-wide notifications for forced-update and maintenance responses. The local networkError
 * function logs an exception and wraps it as a NetworkError.
 */
package com.obvonor.repos.user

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
 * retries is the total number of attempts, and a value of one or less makes a single attempt.
 * Example: initialDelay 100, factor 2.0, maxDelay 300 and retries 4 give waits of 100, 200 and 300
 * ms before the last attempt.
 */
private suspend fun canDeleteWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
) : Result<Map<String, String>> = supervisorScope {
    fun <T: Any> handle(response: Response<T>) : Result<T> {
        val code = response.code()

        return when (code) {
            // Any other 2xx code reaches the else branch and becomes Unknown.
            200, 204 -> {
                val body = response.body()
                if (body != null) {
                    DataSuccess(body)
                } else {
                    EmptySuccess
                }
            }

            404 -> NotFound(code, service.getError(response)!!)

            401 -> Unathorized(code, service.getError(response)!!)

            400, 403 -> {
                val originalError = service.getOriginalError(response)

                // The client is told to force an update, and the call still returns a failure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }

                CallFailure(code, originalError!!)
            }

            500 -> ServerError(code, service.getError(response)!!)

            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)

                ServerError(code, service.getError(response)!!)
            }

            // The when branches are checked in order, so 413 is matched here before the range
            // below. Its message is the raw error body text.
            413 -> CallFailure(
                code,
                ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string()
                )
            )

            in 400..500 -> {
                // Other codes from 400 to 500 end up here, such as 402 or 422. When no parsed
                // error exists, the status code is paired with "Unknown".
                val body = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")

                CallFailure(code, body)
            }

            else -> Unknown(response)
        }
    }

    fun  <T: Any> networkError(e: Exception): Result<T> {
        e.printStackTrace()
        android.util.Log.w("BaseService", e.localizedMessage?: "")

        // Connection failures are logged but not reported to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics
                .recordException(e)
        }

        return NetworkError(e,  e.localizedMessage
            ?: service.context.getString(R.string.offline_window_title))
    }

    // IOExceptions are retried with exponential backoff; the last attempt is not retried.
    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            // Any response that does not throw ends the function, error statuses included. Only an
            // IOException leads to another attempt.
            return@supervisorScope handle(repository.userApi.canDelete())
        } catch (e: IOException) {
            android.util.Log.w("BaseService", e.localizedMessage?: "")
            delay(currentDelay)
            // toLong truncates the product, and the result is then capped at maxDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return@supervisorScope networkError(e)
        }
    }

    try {
        // On the last attempt every exception, IOException included, becomes a NetworkError.
        handle(repository.userApi.canDelete())
    } catch (e: Exception) {
        networkError<Map<String, String>>(e)
    }
}
