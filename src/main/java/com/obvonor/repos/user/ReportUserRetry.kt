/*
 * Sends a user report to repository.userApi and turns the HTTP response into a Result. execute
 * retries only I/O failures, waiting longer after each failed attempt up to maxDelay. Any received
 * response, or any other exception, ends the retries at once. handleResponse maps status codes to
 * Result variants and posts force-update or maintenance notifications through ObservableCenter,
 * while networkError logs an exception and wraps it.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ReportUserRequest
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
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class ReportUserRetry(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
    private val id: String,
    private val reason: String,
    private val evenId: String
) {

    suspend fun execute() = supervisorScope {
        var currentDelay = initialDelay
        // I/O failures are retried with exponential backoff; the last attempt is made outside the loop
        repeat(retries - 1) {
            try {
                val response = repository.userApi.reportUser(id, ReportUserRequest(reason, evenId))
                // Any HTTP response ends the retries, error codes included.
                return@supervisorScope handleResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // A non-I/O exception is not retried. A NullPointerException from a !! in
                // handleResponse lands here too.
                return@supervisorScope networkError(e)
            }
            delay(currentDelay)
            // The first wait is initialDelay. With 1000, factor 2.0 and maxDelay 5000, the waits
            // run 1000, 2000, 4000, 5000.
            currentDelay =
                (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // When retries is 1 or less, repeat runs zero times and this is the only attempt. Here an
        // IOException also becomes a NetworkError.
        return@supervisorScope try {
            val response = repository.userApi.reportUser(id, ReportUserRequest(reason, evenId))
            handleResponse(response)
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private fun networkError(e: Exception): Result<*> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-I/O exceptions go to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // Falls back to a string resource when the exception has no message.
        val errorMessage = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        return NetworkError(e, errorMessage)
    }

    private fun handleResponse(response: Response<*>): Result<*> {
        return when (val code = response.code()) {
            // Only 200 and 204 count as success. A code such as 201 falls through to Unknown.
            200, 204 -> {
                val body = response.body()
                if (body != null) DataSuccess(body)
                else EmptySuccess
            }
            404 -> NotFound(code, service.getError(response)!!)
            401 -> Unathorized(code, service.getError(response)!!)
            403, 400 -> {
                val error = service.getOriginalError(response)
                // A force-update notification is posted before the failure is returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(code, error!!)
            }
            500 -> ServerError(code, service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(code, service.getError(response)!!)
            }
            // Uses the raw error body text rather than the parsed error.
            413 -> {
                val errorMessage = ErrorMessage(code.toString(), response.errorBody()?.string())
                CallFailure(code, errorMessage)
            }
            in 400..500 -> {
                val error = service.getOriginalError(response) ?: ErrorMessage(code.toString(), "Unknown")
                CallFailure(code, error)
            }
            else -> Unknown(response)
        }
    }

}
