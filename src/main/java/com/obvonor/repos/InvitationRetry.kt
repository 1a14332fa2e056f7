/*
 * Fetches one invitation of an event with exponential backoff and turns the HTTP response or
 * exception into a Result. The invoke loop retries only on IOException, waiting between attempts
 * with a delay that grows by factor up to maxDelay, and then makes one final attempt that turns
 * any exception into a NetworkError. handleResponse maps status codes to result types, and may
 * post a force-update or maintenance notification as a side effect.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Invitation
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
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import retrofit2.Response

class InvitationRetry(
    private val initialDelay: Long, private val retries: Int, private val service: BaseService, private val factor: Double,
    private val maxDelay: Long,
    private val repository: EventRepository,
    private val eventId: String,
    private val invitationId: String
) {

    suspend operator fun invoke(): Result<Invitation?> {
        var currentDelay = initialDelay
        // With retries of 3 the loop tries twice and the call after it once, three attempts in
        // all; a retries value of 1 or less skips the loop and leaves only the final attempt.
        repeat(retries - 1) {
            try {
                val response = repository.api.getInvitation(eventId, invitationId)
                return handleResponse(response)
            } catch (e: IOException) {
                // Only I/O failures fall through to the wait and another attempt; any other
                // exception returns at once and is recorded to Crashlytics.
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                return e.toNetworkError(true)
            }


            delay(currentDelay)
            // Example: initialDelay 1000 and factor 2.0 give waits of 1000, 2000 and 4000 ms,
            // until maxDelay caps them.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        return try {
            val response = repository.api.getInvitation(eventId, invitationId)
            handleResponse(response)
        } catch (e: Exception) {
            // On this last attempt an IOException becomes a NetworkError without a Crashlytics
            // report, while any other exception is reported.
            e.toNetworkError(e !is IOException)
        }
    }

    private fun handleResponse(response: Response<Invitation>): Result<Invitation?> {
        return when (response.code()) {
            // A 200 or 204 with no body yields EmptySuccess rather than DataSuccess.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
            HttpURLConnection.HTTP_NOT_FOUND -> NotFound(response.code(), service.getError(response)!!)
            HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(response.code(), service.getError(response)!!)
            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                val error = service.getOriginalError(response)
                // The outdated_app_version error code also broadcasts a force-update notification
                // before the failure is returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }

                CallFailure(response.code(), error ?: ErrorMessage(response.code().toString(), "Unknown"))
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            // 413 has to stay above the 400..500 range because when takes the first matching
            // branch; here the raw error body becomes the message.
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
            in 400..500 -> {
                val error = service.getOriginalError(response)
                CallFailure(response.code(), error ?: ErrorMessage(response.code().toString(), "Unknown"))
            }
            else -> Unknown(response)
        }
    }

    private fun Exception.toNetworkError(isCrashlytics: Boolean = false): NetworkError {
        printStackTrace()
        Log.w("BaseService", this.localizedMessage ?: "")
        if (isCrashlytics) {
            Firebase.crashlytics.recordException(this)
        }
        // The exception's localized message is used when present, otherwise the offline window
        // title string.
        return NetworkError(this, this.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
