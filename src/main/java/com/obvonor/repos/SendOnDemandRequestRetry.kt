/*
 * Sends an on-demand request for one id through the repository's API and maps the HTTP response to
 * a Result, retrying only when the call throws an IOException. sendWithRetry drives the attempts
 * with a growing delay. sendRequest makes one call and handleResponse maps its status code, which
 * for some codes also posts app-wide notifications. networkError turns a thrown exception into a
 * NetworkError.
 */
package com.obvonor.repos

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
import retrofit2.Response

internal class SendOnDemandRequestRetry(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: EventRepository,
    private val id: String,
) {
    suspend fun sendWithRetry(): Result<Any> {
        var currentDelay = initialDelay
        // Makes retries - 1 guarded attempts, so a retries value of 1 or less skips the loop and
        // only the final attempt runs. Any returned Result, HTTP errors included, ends the loop;
        // only an IOException leads to another try.
        repeat(retries - 1) {
            try {
                return sendRequest()
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Other exceptions are not retried and are always reported to Crashlytics.
                return networkError(true, e)
            }
            delay(currentDelay)
            // With initialDelay 1000, factor 2.0 and maxDelay 3000, the waits are 1000, 2000,
            // 3000, 3000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // On this last attempt an IOException is logged but not reported to Crashlytics.
        return try {
            sendRequest()
        } catch (e: Exception) {
            networkError(false, e)
        }
    }

    // Logs the failure and wraps it; IO failures are reported to Crashlytics only when requested.
    private fun networkError(recordIoErrors: Boolean, e: Exception): Result<Any> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (recordIoErrors || e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        return NetworkError(e, message)
    }

    private fun handleResponse(response: Response<*>): Result<Any> {
        return when (response.code()) {
            // Only 200 and 204 count as success; other 2xx codes fall through to Unknown.
            200, 204 -> if (response.body() != null) DataSuccess(response.body()!!) else EmptySuccess
            404 -> NotFound(
                response.code(),
                service.getError(response)!!
            )
            401 -> Unathorized(
                response.code(),
                service.getError(response)!!
            )
            400, 403 -> {
                val error = service.getOriginalError(response)
                // This error code also posts a force-update notification before the failure is
                // returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error ?: ErrorMessage(response.code().toString(), "Unknown"))
            }
            500 -> ServerError(
                response.code(),
                service.getError(response)!!
            )
            503 -> {
                // A 503 posts a maintenance-mode notification and is still returned as a
                // ServerError.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            // A 413 carries the raw error body text. The specific codes above must stay before the
            // 400..500 range branch, because it would otherwise catch them, 500 included.
            413 -> CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
            in 400..500 -> CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            )
            else -> Unknown(response)
        }
    }

    private suspend fun sendRequest(): Result<Any> {
        return  handleResponse(repository.api.sendDemandRequest(id))
    }
}
