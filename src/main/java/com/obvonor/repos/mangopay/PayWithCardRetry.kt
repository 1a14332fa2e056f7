/*
 * Sends a card payment for an event, retrying only on I/O failures with capped exponential
 * backoff, and turns the HTTP reply into a Result subtype. The local call builds the request and
 * hits the API. handleResponse maps status codes, posting force-update or maintenance
 * notifications along the way. The loop makes retries-1 attempts that swallow IOException, then
 * one last attempt that turns any exception into NetworkError.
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
import kotlinx.coroutines.supervisorScope
import org.json.JSONObject
import retrofit2.Response

/**
 * When retries is 1 or less, the loop runs zero times and only the final attempt is made.
 */
private suspend fun MangopayRepository.payWithCardRetry(
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String,
    cardId: String
) = supervisorScope {

    // An invalid browserInfo string makes JSONObject throw a non-IO exception, which ends retrying
    // at once with NetworkError.
    suspend fun call(): Response<PayResponse> {
        return api.pay(
            eventId,
            PayRequest(
                paymentMethodType = MangopayPaymentMethodType.Card,
                transactionVerificationQueueId = transactionToken,
                redirectUrl = redirectUrl,
                browserInfo = JSONObject(browserInfo),
                cardId = cardId
            ),
        )
    }

    fun handleResponse(response: Response<PayResponse>): Result<PayResponse> {
        return when (response.code()) {
            // The inner return exits handleResponse directly; a null body yields EmptySuccess.
            200, 204 -> {
                return response.body()?.let { DataSuccess(it) } ?: EmptySuccess
            }
            404 -> {
                NotFound(response.code(), service.getError(response)!!)
            }
            401 -> {
                Unathorized(response.code(), service.getError(response)!!)
            }
            400, 403 -> {
                var error = service.getOriginalError(response)
                // Only an error code of outdated_app_version triggers the force-update
                // notification; the failure is returned either way.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            500 -> {
                ServerError(response.code(), service.getError(response)!!)
            }
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> {
                CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )
            }
            in 400..500 -> {
                // Branches are tried in order, so this catches only 4xx codes not matched above,
                // such as 409, which with no parsed error becomes ErrorMessage("409", "Unknown").
                var error = service.getOriginalError(response)
                if (error == null) {
                    error = ErrorMessage(response.code().toString(), "Unknown")
                }
                CallFailure(response.code(), error)
            }
            else -> {
                // Codes outside 400..500 and not 200 or 204, such as 302 or 502, end up here.
                Unknown(response)
            }
        }
    }

    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            val response = call()
            // Any HTTP reply, including error statuses, ends the retries; only exceptions lead to
            // another attempt.
            return@supervisorScope handleResponse(response)
        } catch (e: IOException) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Non-IO exceptions are reported to Crashlytics and stop retrying.
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300, 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // After the loop, this last attempt returns NetworkError on failure, and IOException is logged
    // but not sent to Crashlytics.
    try {
        val response = call()
        return@supervisorScope handleResponse(response)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
