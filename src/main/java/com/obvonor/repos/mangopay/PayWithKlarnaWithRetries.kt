/*
 * Sends a Klarna payment request through the Mangopay API, retrying only on I/O failures with
 * exponential backoff, then maps the HTTP reply to a Result. The extension function runs up to
 * maxRetries attempts: every attempt but the last waits and retries on an IOException, and the
 * last attempt turns any exception into NetworkError. Each received response goes to
 * handlePayResponse, which chooses a Result subtype by status code and may post app-wide
 * notifications for forced updates or maintenance.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Resilient wrapper for the Mangopay Klarna payment endpoint using exponential backoff.
 */
suspend fun MangopayRepository.payWithKlarnaWithRetries(
    service: BaseService,
    initialDelayMs: Long,
    maxRetries: Int,
    multiplier: Double,
    maxDelayMs: Long,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfoJson: String,
    countryCode: String
): Result<PayResponse> = supervisorScope {
    // Grows after each I/O failure, e.g. initial 500, multiplier 2.0, max 3000 gives waits of 500,
    // 1000, 2000, 3000, 3000.
    var currentDelay = initialDelayMs
    // A maxRetries of 1 or less runs no iterations, so only the final attempt below is made, and
    // total attempts never exceed max(1, maxRetries).
    repeat(maxRetries - 1) {
        try {
            // HTTP error statuses come back as a Response and are never retried; only transport
            // failures throw. The body is rebuilt on each attempt, and malformed browserInfoJson
            // throws JSONException, which is not an IOException and so ends the call at once.
            val response = api.pay(
                eventId = eventId,
                body = PayRequest(
                    paymentMethod = MangopayPaymentMethodType.Klarna,
                    transactionPaymentToken = transactionToken,
                    redirectUrl = redirectUrl,
                    browserInfo = JSONObject(browserInfoJson),
                    countryCode = countryCode
                )
            )
            // Returning from supervisorScope leaves repeat, so any received response stops further
            // attempts.
            return@supervisorScope handlePayResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // Multiplying before capping keeps the delay at maxDelayMs once reached; a multiplier
            // below 1 would shrink it.
            currentDelay = (currentDelay * multiplier)
                .toLong()
                .coerceAtMost(maxDelayMs)
        } catch (e: Exception) {
            // Anything other than an I/O failure is not retried
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // The fallback message comes from the offline_window_title string resource when the
            // exception has no message.
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
    }

    // If all retries fail, try a final time normally
    return@supervisorScope try {
        // No delay follows this attempt; its outcome is returned whatever it is.
        val response = api.pay(
            eventId = eventId,
            body = PayRequest(
                paymentMethod = MangopayPaymentMethodType.Klarna,
                transactionPaymentToken = transactionToken,
                redirectUrl = redirectUrl,
                browserInfo = JSONObject(browserInfoJson),
                countryCode = countryCode
            )
        )
        handlePayResponse(service, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // I/O failures are only logged, as in the loop; every other exception is also recorded in
        // Crashlytics.
        if (e !is IOException) Firebase.crashlytics.recordException(e)
        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}

/**
 * Common success/error handling for pay() responses.
 */
private suspend fun handlePayResponse(
    service: BaseService,
    response: Response<PayResponse>
): Result<PayResponse> {
    // Branch order matters: 400, 401, 403, 404, 413 and 500 match before the 400 until 501 range,
    // which therefore catches the remaining 4xx codes, while other 2xx and codes above 500 except
    // 503 become Unknown.
    return when (response.code()) {
        // A 200 or 204 with a null body yields EmptySuccess instead of DataSuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val error = service.getOriginalError(response)
            // The forceUpdate notification is posted before the CallFailure is returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), error!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // Maintenance mode is announced, and the caller still receives a ServerError.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        413 -> CallFailure(response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
        in 400 until 501 -> CallFailure(response.code(),
            service.getOriginalError(response)
                ?: ErrorMessage(response.code().toString(), "Unknown")
        )
        else -> Unknown(response)
    }
}
