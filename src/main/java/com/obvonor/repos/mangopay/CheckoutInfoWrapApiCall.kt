/*
 * Fetches Mangopay checkout info for a transaction token through the repository's api. It retries
 * with capped exponential backoff and turns the HTTP response into the app's Result types. The
 * local mapResponse picks a Result subtype by status code and may post force-update or maintenance
 * notifications through ObservableCenter. Only an IOException leads to another attempt; any other
 * exception ends the call at once with NetworkError. The last attempt runs outside the loop, so
 * any exception there becomes NetworkError.
 */
package com.obvonor.repos.mangopay

import android.util.Log
import com.obvonor.R
import com.obvonor.model.MangopayGetCheckoutInfoResponse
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

private suspend fun MangopayRepository.wrapCheckoutInfoApiCall(
    initialDelayMs: Long,
    retries: Int,
    service: BaseService,
    factor: Double, // multiplier for exponential backoff
    maxDelayMs: Long, // upper bound for the backoff delay
    transactionToken: String
): Result<MangopayGetCheckoutInfoResponse> = supervisorScope {

    // Branches are tested in order, so explicit codes win over the 400..500 range: 500 becomes
    // ServerError and 413 keeps the raw error body. A 409 or 422 falls to the range branch, while
    // a 302 or 502 becomes Unknown.
    fun mapResponse(response: Response<MangopayGetCheckoutInfoResponse>): Result<MangopayGetCheckoutInfoResponse> {
        val httpCode = response.code()
        return when (httpCode) {
            // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
            200, 204 -> {
                val body = response.body()
                when (body == null) {
                    true -> EmptySuccess
                    else -> DataSuccess(body)
                }
            }
            404 -> {
                val err = service.getError(response)!!
                NotFound(httpCode, err)
            }
            401 -> {
                val err = service.getError(response)!!
                Unathorized(httpCode, err)
            }
            400, 403 -> {
                val err = service.getOriginalError(response)
                // An outdated_app_version code posts the force-update notification, and the
                // CallFailure is still returned to the caller.
                if (err?.code == "outdated_app_version")
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                CallFailure(httpCode, err ?: ErrorMessage(httpCode.toString(), "Unknown"))
            }
            500 -> {
                val err = service.getError(response)!!
                ServerError(httpCode, err)
            }
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                val err = service.getError(response)!!
                ServerError(httpCode, err)
            }
            413 -> {
                val err = ErrorMessage(httpCode.toString(), response.errorBody()?.string())
                CallFailure(httpCode, err)
            }

            in 400..500 -> {
                val orgErr = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(httpCode, orgErr)
            }
            else -> Unknown(response)
        }
    }

    var currentDelay = initialDelayMs
    // With retries of 3 the loop makes two attempts and the final block makes a third; retries of
    // 1 or less skips the loop, leaving a single attempt.
    repeat(retries - 1) {
        try {
            val response = api.getCheckoutInfo(transactionToken)
            return@supervisorScope mapResponse(response)
        } catch (e: IOException) {
            // I/O failures are retried after a backoff delay
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
        delay(currentDelay)
        // Example: initialDelayMs 100, factor 2.0 and maxDelayMs 300 give waits of 100, 200, then
        // 300 instead of 400.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMs)
    }

    return@supervisorScope try {
        val response = api.getCheckoutInfo(transactionToken)
        mapResponse(response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // An IOException is still wrapped as NetworkError here but is not sent to Crashlytics,
        // matching the loop, where it was only logged.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
