/*
 * Fetches one Event by id through repository.api.getEvent, retrying only on IOException with a
 * delay that grows by factor up to maxDelay. Each HTTP response that arrives goes through
 * toResult, which maps its status code to a Result subtype and, for some codes, posts an app-wide
 * notification through ObservableCenter. Exceptions other than IOException end the call at once
 * through networkError, which logs them, reports them to Crashlytics and wraps them as
 * NetworkError. An IOException on the final attempt is wrapped without a report.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Event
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

class GetItemWrapApiCall(private val initialDelay: Long,
                         private val retries: Int,
                         private val service: BaseService,
                         private val factor: Double,
                         private val maxDelay: Long,
                         private val repository: EventRepository,
                         private val id: String) {
    /**
     * retries counts all attempts: with retries = 3 the loop makes two tries and the trailing
     * block makes a third, while with retries of 1 or less only the trailing attempt runs.
     */
    suspend fun execute(): Result<Event> {
        var currentDelay = initialDelay
        // I/O failures are retried with a growing delay; the last attempt runs outside the loop
        repeat(retries - 1) {
            try {
                val response = repository.api.getEvent(id)
                return service.toResult(response)
            } catch (e: IOException) {
                // The exception is swallowed so control falls through to the delay and the next
                // try.
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                return networkError(e, service, true)
            }
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits run 100, 200, 300,
            // 300, each one following a failed try.
            currentDelay = (currentDelay.toDouble() * factor.toDouble()).toLong().coerceAtMost(maxDelay)
        }
        return try {
            val response = repository.api.getEvent(id)
            service.toResult(response)
        } catch (e: Exception) {
            networkError(e, service, !(e is IOException))
        }
    }

    private fun BaseService.toResult(response: Response<Event>): Result<Event> {
        // Branches are tested in order, so 413 and the codes listed above it win over the in
        // 400..500 range, which then only catches the remaining 4xx codes.
        return when (response.code()) {
            200, 204 -> {
                val body = response.body()
                if (body != null) DataSuccess(body) else EmptySuccess
            }
            404 -> {
                val responseCode = response.code()
                NotFound(responseCode, getError(response)!!)
            }
            401 -> {
                val responseCode = response.code()
                return Unathorized(responseCode, getError(response)!!)
            }
            400, 403 -> {
                val rawResponse = getOriginalError(response)
                val responseCode = response.code()

                // An outdated_app_version error still returns CallFailure after the forceUpdate
                // notification is posted.
                if (rawResponse?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(this.context, NotificationType.forceUpdate, null)
                }
                CallFailure(responseCode, rawResponse!!)
            }
            500 -> {
                val responseCode = response.code()
                ServerError(responseCode, getError(response)!!)
            }
            503 -> {
                val responseCode = response.code()
                ObservableCenter.postNotification(this.context, NotificationType.maintenanceMode, null)
                ServerError(responseCode, getError(response)!!)
            }
            413 -> {
                val responseCode = response.code()
                CallFailure(
                    responseCode, ErrorMessage(
                        responseCode.toString(), response.errorBody()?.string()
                    )
                )
            }
            in 400..500 -> {
                // Falls back to an ErrorMessage carrying the status code, e.g. "422", with the
                // text "Unknown" when no parsed error is available.
                val rawResponse =
                    getOriginalError(response) ?: ErrorMessage(code = "${response.code()}", "Unknown")
                CallFailure(response.code(), rawResponse)
            }
            else -> Unknown(response)
        }
    }

    private fun networkError(
        e: Exception, service: BaseService, sendReport: Boolean
    ): Result<Event> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (sendReport) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
