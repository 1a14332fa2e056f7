/*
 * Fetches an organizer's upcoming events through the repository's API and turns the outcome into a
 * Result. call() makes the attempts with backoff and passes each HTTP response to handleResponse,
 * which maps status codes to Result subtypes and may post app-wide notifications. Thrown
 * exceptions go through mapResult and become NetworkError. The delay lives only inside call(), so
 * each call starts again from initialDelay.
 */
package com.obvonor.repos

import android.util.Log

import com.obvonor.R
import com.obvonor.model.Experience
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

class UpcomingEventsApiCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: ComehomerRepository,
    private val organizerId: String
) {
    suspend fun call(): Result<List<Experience>> {
        // The number of attempts equals retries when retries is at least 2, and with 1 or less
        // only the final attempt runs. Example: retries 3, initialDelay 100, factor 2, maxDelay
        // 150 waits 100, then 150, before the third attempt.
        var currentDelay = initialDelay

        // I/O failures are retried with a growing delay; the last attempt is made without retry
        for (i in 0 until (retries -1)) {
            try {
                val resp = repository.api.getUpcomingEvents(organizerId)
                return handleResponse(resp)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "" )
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong()
                    .coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Exceptions thrown by handleResponse are caught here too, and any non-I/O
                // exception ends retrying at once.
                return e.mapResult()
            }
        }

        // On the final attempt every exception, I/O included, becomes a result.
        return try {
            val resp = repository.api.getUpcomingEvents(organizerId)
            handleResponse(resp)
        } catch (e: Exception) {
            e.mapResult()
        }
    }

    private fun Exception.mapResult(): Result<List<Experience>> {
        this.printStackTrace()
        Log.w("BaseService", localizedMessage ?: "" )
        // I/O failures are only logged, while all other exceptions are also reported to
        // Crashlytics.
        if (this !is IOException) {
            Firebase.crashlytics.recordException(this)
        }
        return NetworkError(
            this,
            localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }

    private fun handleResponse(response: Response<List<Experience>>): Result<List<Experience>> {
        // The first matching branch wins, so the specific codes take priority over the range. A
        // 422 falls to 400..500, while a 302 or 502 becomes Unknown.
        return when (response.code()) {
            200, 204 -> {
                // A 200 or 204 without a body yields EmptySuccess.
                response.body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }
            404 -> NotFound(
                response.code(),
                service.getError(response)!!
            )
            401 -> Unathorized(
                response.code(),
                service.getError(response)!!
            )
            403, 400 -> {
                val error = service.getOriginalError(response)
                // The force-update notification is posted before the failure is returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            500 -> ServerError(
                response.code(),
                service.getError(response)!!
            )
            503 -> {
                // The maintenance notification goes out before the error is read.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
               ServerError(
                    response.code(),
                    service.getError(response)!!
                )
            }
            // The raw error body text is kept instead of being parsed.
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

}
