/*
 * Fetches one user record by id with retries and turns the HTTP outcome into a Result. invoke
 * makes up to retries attempts. An IOException waits and then grows the delay, any other exception
 * stops at once as a NetworkError, and the final attempt turns every exception into a
 * NetworkError. toResult sorts responses by status code, and some codes also post app-wide
 * notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Comehomer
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
import java.io.IOException
import retrofit2.Response

class GetOtherUserWrapApiCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
    private val id: String
) {
    /**
    Wrap the api call to get comehomer with the retries mechanism.
     *
    @return object of type [Result]
     **/
    suspend operator fun invoke(): Result<Comehomer> = supervisorScope {
        var currentDelay = initialDelay
        // The loop makes retries minus one attempts and the call after it makes the last one, so
        // there are retries attempts in all; with retries at 1 or less the loop does nothing and
        // only the final call runs.
        repeat(retries - 1) {
            try {
                return@supervisorScope toResult(repository.userApi.getComehomer(id))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Only IOException is retried; any other failure returns immediately without
                // waiting.
                return@supervisorScope networkError(e)
            }
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300,
            // 300.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            toResult(repository.userApi.getComehomer(id))
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private fun toResult(
        response: Response<Comehomer>
    ): Result<Comehomer> {
        val statusCode = response.code()

        // The branches are checked in order, so 400, 403, 413 and 500 are caught before the
        // 400..500 range, which then handles codes such as 402 or 405; 501 and 502 fall through to
        // Unknown.
        when (statusCode) {
            200, 204 -> {
                response.body()?.let {
                    return DataSuccess(it)
                } ?: run { return EmptySuccess }
            }
            404 -> return NotFound(statusCode, service.getError(response)!!)
            401 -> return Unathorized(statusCode, service.getError(response)!!)
            400, 403 -> {
                val error = service.getOriginalError(response)
                // The force-update notification is posted as a side effect, but the caller still
                // receives a CallFailure.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                return CallFailure(
                    statusCode,
                    error!!
                )
            }
            500 -> return ServerError(statusCode, service.getError(response)!!)
            503 -> { // Server maintenance
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                return ServerError(statusCode, service.getError(response)!!)
            }
            // Uses the raw error body text rather than the service's parsed error.
            413 -> return CallFailure(
                statusCode,
                ErrorMessage(
                    statusCode.toString(),
                    response.errorBody()?.string()
                )
            )
            in 400..500 -> {
                return CallFailure(
                    statusCode,
                    service.getOriginalError(response) ?: ErrorMessage(
                        statusCode.toString(),
                        "Unknown"
                    )
                )
            }
            else -> return Unknown(response)
        }
    }

    private fun networkError(e: Exception): Result<Comehomer> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // IOException is treated as a connectivity problem and is not sent to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
