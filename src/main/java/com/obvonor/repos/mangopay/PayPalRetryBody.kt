/*
 * Sends a PayPal pay request through the Mangopay repository and turns the outcome into a Result.
 * payPalRetryBody makes the attempts: an IOException leads to another try after a wait that grows
 * by factor up to maxDelay, while any other exception stops at once. buildPayRequest makes a fresh
 * request body for each attempt. toResult sorts HTTP status codes into Result types and can post
 * app-wide notifications. networkError logs exceptions and wraps them.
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

import kotlinx.coroutines.delay

import org.json.JSONObject

import retrofit2.Response

suspend fun payPalRetryBody(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: MangopayRepository,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String
): Result<PayResponse> {
    // The wait carries over between failed attempts; for example, initialDelay 100, factor 2.0 and
    // maxDelay 1000 give waits of 100, 200, 400, 800 and then 1000.
    var currentDelay = initialDelay

    // try the payment up to [retries] - 1 times before the last attempt.
    repeat(retries - 1) {
        // If retries is 1 or less, repeat runs zero times and only the final attempt below is
        // made.
        try {
            val response = repository.api.pay(
                eventId,
                buildPayRequest(
                    transactionToken,
                    redirectUrl,
                    browserInfo
                )
            )
            // Any HTTP response, even one with an error status, ends the loop; only a thrown
            // IOException leads to another try.
            return response.toResult(service)
        }
        // for IOExceptions, wait and retry with a growing delay
        catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")

            delay(currentDelay)
            // The product is truncated to Long and then capped, so the wait never grows past
            // maxDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // exception not related to retries.
        catch (e: Exception) {
            // Other exceptions, such as one thrown by JSONObject on malformed browserInfo, return
            // without retrying and are reported to Crashlytics.
            return service.networkError(e, true)
        }
    }

    // last attempt.
    return try {
        val response = repository.api.pay(
            eventId,
            buildPayRequest(
                transactionToken,
                redirectUrl,
                browserInfo
            )
        )

        response.toResult(service)
    } catch (e: Exception) {
        // On this last try an IOException is returned as a non-fatal NetworkError, while any other
        // exception is still reported.
        service.networkError(e, !(e is IOException))
    }
}

// Helpers -------------------------------------------------------------

private fun buildPayRequest(
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String
): PayRequest = PayRequest(
    MangopayPaymentMethodType.Paypal,
    transactionToken,
    redirectUrl,
    JSONObject(browserInfo)
)

/**
 * The when branches are checked in order, so the listed codes match before the 400 until 501
 * range. For example, 422 becomes a CallFailure with an "Unknown" fallback message, and 201, 3xx,
 * or 501 and above except 503 become Unknown.
 */
private fun Response<PayResponse>.toResult(service: BaseService): Result<PayResponse> =
    when (this.code()) {
        200, 204 -> {
            val body = this.body()
            if (body != null) DataSuccess(body) else EmptySuccess
        }
        404 -> NotFound(this.code(), service.getError(this)!!)
        401 -> Unathorized(this.code(), service.getError(this)!!)
        403, 400 -> {
            val error = service.getOriginalError(this)
            // An outdated_app_version error also triggers a forceUpdate notification before the
            // failure is returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(this.code(), error!!)
        }
        500 -> ServerError(this.code(), service.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(this.code(), service.getError(this)!!)
        }
        // For 413, the raw error body text is used as the message.
        413 -> CallFailure(
            this.code(),
            ErrorMessage(this.code().toString(), this.errorBody()?.string())
        )
        in 400 until 501 -> CallFailure(
            this.code(),
            service.getOriginalError(this) ?: ErrorMessage(this.code().toString(), "Unknown")
        )
        else -> Unknown(this)
    }

/**
 * Logs every exception but sends it to Crashlytics only when fatal. If the exception has no
 * localized message, the offline window title string is used instead.
 */
private fun BaseService.networkError(e: Exception, fatal: Boolean): Result<PayResponse> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")

    if (fatal) Firebase.crashlytics.recordException(e)

    return NetworkError(
        e,
        e.localizedMessage ?: context.getString(R.string.offline_window_title)
    )
}
