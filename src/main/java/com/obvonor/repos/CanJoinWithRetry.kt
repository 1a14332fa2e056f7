/*
 * Asks the event API whether a join with a coupon and extra male and female tickets is allowed,
 * retrying with a growing delay. canJoinWithRetry drives the attempts through canJoin, which calls
 * api.canJoin and passes the Retrofit response to handleCanJoinResponse to map its status onto a
 * Result subtype. Only an IOException leads to another attempt. Any returned Result, even a
 * failure status, ends the loop, and other exceptions become a NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CanJoinData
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
import java.net.HttpURLConnection

/**
 * Makes max(retries, 1) attempts. For example, with retries 3, initialDelay 100, factor 2.0 and
 * maxDelay 150, the sequence is: attempt, wait 100, attempt, wait 150 (200 capped), final attempt.
 */
suspend fun EventRepository.canJoinWithRetry(
    id: String,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    coupon: String,
    additionalTicketsForMale: Int,
    additionalTicketsForFemale: Int
): Result<CanJoinData> {
    var currentDelay = initialDelay

    return supervisorScope {
        // Retry on IOException with a growing delay; the last attempt is made after the loop.
        repeat(retries - 1) {
            try {
                return@supervisorScope canJoin(
                    id = id,
                    couponCode = coupon,
                    additionalTicketsForMale = additionalTicketsForMale,
                    additionalTicketsForFemale = additionalTicketsForFemale
                )
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)

                return@supervisorScope NetworkError(
                    e, e.localizedMessage
                        ?: context.getString(R.string.offline_window_title)
                )
            }

            delay(currentDelay)
            // The growth is applied after waiting, so the first wait is always initialDelay, even
            // when it exceeds maxDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            canJoin(
                id = id,
                couponCode = coupon,
                additionalTicketsForMale = additionalTicketsForMale,
                additionalTicketsForFemale = additionalTicketsForFemale
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")

            // This follows the loop: an IOException is only logged, while other exceptions also go
            // to Crashlytics. Either way the caller gets a NetworkError whose message falls back
            // to the offline window title.
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }

            NetworkError(
                e, e.localizedMessage
                    ?: context.getString(R.string.offline_window_title)
            )
        }
    }
}

/**
 * Both the loop attempts and the final attempt use this single call-and-map path.
 */
private suspend fun EventRepository.canJoin(
    id: String, couponCode: String, additionalTicketsForMale: Int,
    additionalTicketsForFemale: Int
): Result<CanJoinData> {
    return handleCanJoinResponse(api.canJoin(id, couponCode, additionalTicketsForMale, additionalTicketsForFemale))
}

/**
 * Branches are tested in order, so the exact codes win over the 400..500 range. For example, 409
 * reaches the range branch and gets the server's original error or an "Unknown" message, while 502
 * or any 3xx ends in Unknown(response).
 */
private fun EventRepository.handleCanJoinResponse(response: Response<CanJoinData>): Result<CanJoinData> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
            val body = response.body()
            if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }

        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
            val error = getOriginalError(response)
            // An outdated app version also posts a force-update notification before the failure is
            // returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), error!!)
        }

        HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(response.code(), getError(response)!!)
        HttpURLConnection.HTTP_NOT_FOUND -> NotFound(response.code(), getError(response)!!)
        HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(response.code(), getError(response)!!)
        // A 503 posts a maintenance notification, and the result is still a ServerError.
        HttpURLConnection.HTTP_UNAVAILABLE -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }

        // For 413, the raw error body text becomes the message and the status code its code,
        // without parsing.
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
            CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }

        in HttpURLConnection.HTTP_BAD_REQUEST..500 ->
            CallFailure(
                response.code(),
                getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            )

        else -> Unknown(response)
    }
}
