/*
 * Sends a follow request with thankYou under the key "why" and retries with growing delays while
 * the call throws IOException. Every response goes through mapResponse, which turns it into a
 * Result subtype and may post force-update or maintenance notifications through ObservableCenter.
 * Other exceptions, and a failure on the last attempt, become a NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FollowResponse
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
import retrofit2.Response
import java.io.IOException

internal suspend fun UserRepository.retryFollowUser(
    initialDelayS: Long,
    retryCount: Int,
    service: BaseService,
    factor: Double,
    maxDelayS: Long,
    followingId: String,
    thankYou: String
): Result<FollowResponse> {
    // Each IO failure waits currentDelayS, then multiplies it by factor, capped at maxDelayS: with
    // 1000, 2.0 and 5000 the waits are 1000, 2000, 4000, 5000.
    var currentDelayS = initialDelayS
    var tries = 0
    // The loop allows retryCount - 1 attempts and the call below adds one more, so retryCount 3
    // gives at most three calls; with 1 or less only the final call runs.
    while (tries < retryCount - 1) {
        try {
            val map: Map<String, String> = mapOf("why" to thankYou)
            return userApi.followOrganizerWithReason(followingId, map).mapResponse(service)
        } catch (e: IOException) {
            // prob offline //
            Log.w("BaseService", e.localizedMessage.orEmpty())
            delay(currentDelayS)
            currentDelayS = (currentDelayS * factor).toLong().coerceAtMost(maxDelayS)
            tries++
        } catch (e: Exception) {
            // An non IO Exception. We will not retry. //
            e.printStackTrace()

            // A non-IO exception stops retrying at once and is recorded in Crashlytics.
            Log.w("BaseService", e.localizedMessage.orEmpty())
            Firebase.crashlytics.recordException(e)

            return NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
            )
        }
    }
    // An IO Exception. This is our last try.
    return try {

        val map: Map<String, String> = mapOf("why" to thankYou)

        userApi.followOrganizerWithReason(followingId, map).mapResponse(service)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())

        // Only unexpected failures reach Crashlytics; a final IOException is just logged.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
        )
    }
}

internal fun Response<FollowResponse>.mapResponse(service: BaseService): Result<FollowResponse> =
    when (code()) {
        // A success without a body, such as a 204, maps to EmptySuccess.
        200, 204 -> {

            body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }

        // These branches expect the service to parse an error body; a null there throws
        // NullPointerException.
        404 -> NotFound(
            code(),
            service.getError(this)!!
        )

        401 -> Unathorized(
            code(),
            service.getError(this)!!
        )

        400, 403 -> {
            // Original Error
            val originalError = service.getOriginalError(this)

            // An outdated_app_version code tells observers to force an update, and the failure is
            // still returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null
                )
            }

            CallFailure(
                code(),
                originalError!!
            )
        }

        500 -> ServerError(
            code(),
            service.getError(this)!!
        )

        503 -> {
            // Maintenance mode is announced to observers and still returned as ServerError.
            ObservableCenter.postNotification(
                service.context,
                NotificationType.maintenanceMode,
                null
            )

            ServerError(code(), service.getError(this)!!)
        }

        // 413 keeps the raw error body text, possibly null, without parsing it.
        413 -> {
            val error = errorBody()?.string()
            CallFailure(
                code(),
                ErrorMessage(
                    code().toString(),
                    error
                )
            )
        }
        in 400..500 -> {
            // Codes matched above never reach this range, so it covers cases like 402 or 409;
            // codes such as 302 or 502 fall to Unknown.
            CallFailure(
                code(),
                service.getOriginalError(this) ?: ErrorMessage(
                    code().toString(),
                    "Unknown"
                )
            )
        }
        // Unknown, trigger error handling generics.
        else -> Unknown(this)
    }
