/*
 * Fetches the latest user positions from the API and turns each HTTP response into a typed Result.
 * invoke retries I/O failures with growing delays and returns NetworkError at once for any other
 * exception. mapResponse maps status codes to success or failure variants, and it posts app-wide
 * notifications for an outdated app version and for maintenance mode (503). networkError logs each
 * failure and reports only non-I/O exceptions to Crashlytics.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserPosition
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

class LatestPositionsCall(
    private val initialDelay: Long,
    private val maxDelay: Long,
    private val factor: Double,
    private val retries: Int,
    private val service: BaseService,
    private val repository: ProximityRepository
) {
    suspend operator fun invoke(): Result<List<UserPosition>> = supervisorScope {
        // With initialDelay 100, factor 2.0 and maxDelay 300, the waits between attempts are 100,
        // 200, 300, 300. If retries is 1 or less, the loop does not run and only the final attempt
        // is made.
        var currentDelay = initialDelay
        // Retries on I/O failures with exponential backoff; the last attempt is made outside the loop.
        repeat(retries - 1) {
            try {
                return@supervisorScope mapResponse(repository.api.getLatestPosition())
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Any exception that is not an IOException ends the retries at once.
                return@supervisorScope networkError(e)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return@supervisorScope try {
            mapResponse(repository.api.getLatestPosition())
        } catch (exception: Exception) {
            networkError(exception)
        }
    }

    private fun networkError(exception: Exception): NetworkError {
        exception.printStackTrace()
        Log.w("BaseService", exception.localizedMessage ?: "")
        if (exception !is IOException)
            // IOExceptions are treated as connectivity problems and are logged but not reported.
            Firebase.crashlytics.recordException(exception)
        // When the exception has no message, the offline string resource becomes the message.
        return NetworkError(
            exception,
            exception.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }

    private fun mapResponse(apiResponse: Response<List<UserPosition>>): Result<List<UserPosition>> {
        val code = apiResponse.code()
        return when {
            // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
            code == 200 || code == 204 -> {
                val body = apiResponse.body()
                if (body != null) DataSuccess(body) else EmptySuccess
            }
            code == 404 -> NotFound(code, service.getError(apiResponse)!!)
            code == 401 -> Unathorized(code, service.getError(apiResponse)!!)
            code == 400 || code == 403 -> {
                val error: ErrorMessage? = service.getOriginalError(apiResponse)
                // A null error skips the check, so the notification is posted only for this exact
                // code.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(code, error!!)
            }
            code == 500 -> ServerError(code, service.getError(apiResponse)!!)
            code == 503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(code, service.getError(apiResponse)!!)
            }
            // Uses the status code as the error code and the raw error body text as the message.
            code == 413 -> {
                CallFailure(
                    code,
                    ErrorMessage(
                        apiResponse.code().toString(),
                        apiResponse.errorBody()?.string()
                    )
                )
            }
            // Branch order matters, because the codes above are matched first. For example, 402 or
            // 405 land here, and the message falls back to "Unknown" when no error can be parsed.
            code in 400..500 -> CallFailure(
                code,
                service.getOriginalError(apiResponse) ?: ErrorMessage(
                    apiResponse.code().toString(),
                    "Unknown"
                )
            )
            else -> Unknown(apiResponse)
        }
    }
}
