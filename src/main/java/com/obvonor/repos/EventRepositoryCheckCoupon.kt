/*
 * Checks a coupon for an event through the repository's api and retries with a growing delay when
 * the call throws an IOException. Each HTTP response is mapped to a Result subtype by its status
 * code, and thrown exceptions become NetworkError values. Some statuses also post app-wide
 * notifications through ObservableCenter. The first response, or the first non-IO exception, ends
 * the attempts.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CouponCheckResponse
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

suspend fun EventRepository.checkCouponWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    eventId: String,
    couponId: String,
): Result<CouponCheckResponse> = supervisorScope {

    // Branch order matters: 404, 401, 400/403, 500, 503 and 413 are matched before the 400..500
    // range, so only other codes in that range, such as 409, reach the generic CallFailure.
    fun <T> Response<T>.toCallResult(): Result<T> {
        return when (code()) {
            200, 204 ->
                body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> {
                NotFound(code(), service.getError(this)!!)
            }
            401 -> {
                Unathorized(code(), service.getError(this)!!)
            }
            400, 403 -> {
                val error = service.getOriginalError(this)
                // The forceUpdate notification is posted only for this error code, and the
                // CallFailure is returned either way.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(code(), error!!)
            }
            500 -> {
                ServerError(code(), service.getError(this)!!)
            }
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(code(), service.getError(this)!!)
            }
            413 -> {
                CallFailure(
                    code(), ErrorMessage(code().toString(), errorBody()?.string())
                )
            }
            in 400..500 -> {
                CallFailure(code(),
                    service.getOriginalError(this)
                        ?: ErrorMessage(code().toString(), "Unknown")
                )
            }
            else -> {
                // Codes outside every listed case, such as 302 or 502, become Unknown wrapping the
                // raw response.
                Unknown(this)
            }
        }
    }

    // IOExceptions are only sent to Crashlytics when withLogMessage is set
    fun Exception.toCallNetworkError(withLogMessage: Boolean): NetworkError {
        printStackTrace()
        Log.w("BaseService", localizedMessage ?: "")
        if (withLogMessage || this !is IOException) {
            Firebase.crashlytics.recordException(this)
        }
        // Falls back to the offline string resource when the exception has no message.
        val reason =
            localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        return NetworkError(this, reason)
    }

    // Retries on IOException with a growing delay; the last attempt is made without retry
    var currentDelay = initialDelay
    // With retries = 3, the loop makes two guarded attempts and the call below makes the third. A
    // retries value of 1 or less skips the loop.
    repeat(retries - 1) {
        try {
            return@supervisorScope api.checkCoupon(eventId, couponId).toCallResult()
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // A non-IO exception stops retrying at once and is sent to Crashlytics.
            return@supervisorScope e.toCallNetworkError(true)
        }
        delay(currentDelay)
        // Example: initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, then 200, then
        // 300 instead of 400.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return@supervisorScope try {
        api.checkCoupon(eventId, couponId).toCallResult()
    } catch (e: Exception) {
        // Passing false means an IOException here is only logged locally, while other exceptions
        // still reach Crashlytics.
        e.toCallNetworkError(false)
    }
}
