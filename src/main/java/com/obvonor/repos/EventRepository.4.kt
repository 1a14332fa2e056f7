package com.obvonor.repos

import android.util.Log

import com.obvonor.R
import com.obvonor.model.RescheduleEventBody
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

class EventRepository {

    @Suppress("ComplexMethod")
    suspend fun BaseService.reschedule(
        initialDelay: Long,
        retries: Int,
        factor: Double,
        maxDelay: Long,
        eventId: String,
        date: String,
        from: String,
        to: String,
        reason: String
    ): Result<Unit> = supervisorScope {
        // Retries on IOException with exponential backoff; the last attempt is made after the loop.
        var timeOut = initialDelay
        // Retries counts total attempts, including the final one after the loop. At 1 or less,
        // only that final attempt runs. For example, with retries 4, initialDelay 1000, factor 2.0
        // and maxDelay 5000, it waits 1000, 2000 and 4000 ms between attempts.
        repeat(retries - 1) {
            try {
                val response = api.rescheduleEvent(eventId, RescheduleEventBody(date, from, to, getCancellationRescheduleReasonKey(reason)))
                // Any HTTP response, error codes included, ends the retries. Only an IOException
                // leads to another attempt.
                return@supervisorScope handleResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.w("BaseService", exception.localizedMessage ?: "")
                Firebase.crashlytics.recordException(exception)

                val message = exception.localizedMessage ?: context.getString(R.string.offline_window_title)
                return@supervisorScope NetworkError(exception, message)
            }
            delay(timeMillis = timeOut)
            // toLong truncates, so 1000 × 1.5 gives 1500.
            timeOut = (timeOut * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            val response = api.rescheduleEvent(eventId, RescheduleEventBody(date, from, to, getCancellationRescheduleReasonKey(reason)))
            return@supervisorScope handleResponse(response)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            // An IOException on the last attempt is logged but not reported.
            if (exception !is IOException) {
                Firebase.crashlytics.recordException(exception)
            }

            val message = exception.localizedMessage ?: context.getString(R.string.offline_window_title)
            return@supervisorScope NetworkError(exception, message)
        }
    }

    private fun BaseService.handleResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            200, 204 -> {
                // A 200 or 204 with a null body gives EmptySuccess.
                response.body()?.let { body -> DataSuccess(body) } ?: EmptySuccess
            }
            404 -> {
                val error = getError(response)!!
                NotFound(response.code(), error)
            }
            401 -> {
                val error = getError(response)!!
                Unathorized(response.code(), error)
            }

            400, 403 -> {
                val originalError = getOriginalError(response)
                // The force-update notification is posted, but the call still returns a
                // CallFailure.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(response.code(), originalError!!)
            }

            500 -> {
                val error = getError(response)!!
                ServerError(response.code(), error)
            }
            503 -> {
                ObservableCenter.postNotification(
                    context,
                    NotificationType.maintenanceMode,
                    null
                )
                val error = getError(response)!!
                ServerError(response.code(), error)
            }
            // The raw error body becomes the message without being parsed.
            413 -> {
                CallFailure(
                    response.code(), ErrorMessage(
                        response.code().toString(),
                        response.errorBody()?.string()
                    )
                )
            }
            in 400..500 -> {
                // Codes from 400 to 500 that have no branch above fall back to an "Unknown"
                // message. The first matching branch wins, so these specific codes must stay above
                // the range.
                val originalError = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), originalError)
            }
            else -> {
                Unknown(response)
            }
        }
    }
}
