/*
 * Sends a Satispay payment request for an event and maps the HTTP response to a Result, retrying
 * with capped exponential backoff only while the call throws IOException. payWithSatispayAttempts
 * drives the calls, handlePayResponse classifies each response it receives, and networkError turns
 * thrown exceptions into NetworkError. Any HTTP response, even a server error, ends the retries.
 */
package com.obvonor.repos.mangopay

import android.util.Log

import com.obvonor.R
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PayRequest
import com.obvonor.model.PayResponse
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

import org.json.JSONObject

import retrofit2.Response

/**
 * Makes max(retries, 1) calls. For example, retries = 3, initialDelay = 100, factor = 2.0 and
 * maxDelay = 300 give three calls separated by waits of 100 and 200 ms.
 */
suspend fun payWithSatispayAttempts(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: MangopayRepository,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String,
    countryCode: String
): Result<PayResponse> {
    var currentDelay = initialDelay
    // repeat does nothing when retries is 1 or less, so only the final call runs.
    repeat(retries - 1) {
        try {
            // browserInfo is parsed inside the try, so malformed JSON throws a non-IO exception
            // and returns a NetworkError without retrying.
            val response =
                repository.api.pay(
                    eventId,
                    PayRequest(
                        MangopayPaymentMethodType.Satispay,
                        transactionToken,
                        redirectUrl,
                        JSONObject(browserInfo),
                        countryCode = countryCode
                    )
                )
            return response.handlePayResponse(service)
        } catch (ex: IOException) {
            // An IOException is only logged, so control falls through to the wait and the next
            // attempt.
            Log.w("BaseService", ex.localizedMessage ?: "")
        } catch (ex: Exception) {
            return networkError(ex, service)
        }

        // This wait also runs after the last looped failure, before the final call.
        delay(currentDelay)

        // 200 * 2.0 = 400 is capped to 300 when maxDelay is 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // The final call catches every exception, IOException included, so a Result is returned
    // instead of an exception being thrown.
    return try {
        val response =
            repository.api.pay(
                eventId,
                PayRequest(
                    MangopayPaymentMethodType.Satispay,
                    transactionToken,
                    redirectUrl,
                    JSONObject(browserInfo),
                    countryCode = countryCode
                )
            )
        response.handlePayResponse(service)
    } catch (ex: Exception) {
        networkError(ex, service)
    }

}

/**
 * The cases are checked in order, so the specific codes win over the closing 400–500 range. For
 * example, 409 falls into that range, while 502 becomes Unknown.
 */
fun Response<PayResponse>.handlePayResponse(service: BaseService): Result<PayResponse> {
    return when (code()) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_NO_CONTENT -> {
            // A 200 or 204 response with no parsed body yields EmptySuccess.
            body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }
        HttpURLConnection.HTTP_NOT_FOUND ->
            NotFound(code(), service.getError(this)!!)
        HttpURLConnection.HTTP_UNAUTHORIZED ->
            Unathorized(code(), service.getError(this)!!)
        HttpURLConnection.HTTP_BAD_REQUEST,
        HttpURLConnection.HTTP_FORBIDDEN -> {
            // The server's own error code is kept so that outdated_app_version can post
            // forceUpdate before the failure is returned.
            val error = service.getOriginalError(this)
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null
                )
            }
            CallFailure(code(), error!!)
        }
        HttpURLConnection.HTTP_INTERNAL_ERROR ->
            ServerError(code(), service.getError(this)!!)
        HttpURLConnection.HTTP_UNAVAILABLE -> {
            // means maintenance mode
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE ->
            CallFailure(code(),
                ErrorMessage(
                    code().toString(),
                    errorBody()?.string()
                )
            )
        in HttpURLConnection.HTTP_BAD_REQUEST until HttpURLConnection.HTTP_NOT_IMPLEMENTED ->
            CallFailure(code(),
                service.getOriginalError(this) ?: ErrorMessage(
                    code().toString(),
                    "Unknown"
                )
            )
        else -> Unknown(this)
    }
}

fun networkError(
    ex: Exception,
    service: BaseService
): NetworkError {
    ex.printStackTrace()
    Log.w("BaseService", ex.localizedMessage ?: "")
    // Only non-IO exceptions reach Crashlytics. If there is no message, the offline_window_title
    // string is used.
    if (ex !is IOException) {
        Firebase.crashlytics.recordException(ex)
    }
    return NetworkError(ex, ex.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
