/*
 * Sends one Google Pay payment request for an event and turns the HTTP reply into a Result,
 * retrying when the call fails with an IOException. Control runs from send through pay, which
 * builds the request and calls the repository API, into handleResponse, which maps the status
 * code. Exceptions go to retryFailure during looped attempts or to finalFailure on the last try.
 * The only state that changes between attempts is the delay local to send.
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

/**
 * Holds every value for one payment: retries, initialDelay, factor and maxDelay shape only the
 * loop in send, while the rest feed the request built in pay.
 */
open class GooglePayPaymentAttempt(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: MangopayRepository,
    private val eventId: String,
    private val transactionToken: String,
    private val redirectUrl: String,
    private val browserInfo: String,
    private val paymentData: String
) {

    suspend fun send(): Result<PayResponse> {

        // The wait grows after each failed attempt; with initialDelay 1000, factor 2.0 and
        // maxDelay 3000 the waits are 1000, 2000, 3000, 3000.
        var currentDelay = initialDelay

        // IOExceptions are retried with a growing, capped delay; the last attempt is not retried
        repeat(retries - 1) {
            // With retries of 1 or less this body never runs and only the final attempt below is
            // made; with retries 3 there are up to two looped attempts plus the final one.
            try {
                val returnResponse = pay()
                return handleResponse(returnResponse)
            } catch (e: IOException) {
                Log.w("BaseService", (e.localizedMessage ?: ""))
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }catch (e: Exception){
                // Any other exception, whether from pay or from handleResponse, ends send at once
                // with no further attempt; for example, an invalid browserInfo string makes
                // JSONObject throw and lands here.
                return retryFailure(e)
            }
        }

        // On the last attempt every exception, IOException included, becomes a NetworkError
        // through finalFailure.
        try {
            val returnResponse = pay()
            return handleResponse(returnResponse)
        } catch (e: Exception) {
             return finalFailure(e)
        }
    }

    private suspend fun pay(): retrofit2.Response<PayResponse> {

        // browserInfo must hold a JSON object string, and transactionToken is sent as the request
        // type.
        val mangopayPayRequest = PayRequest(
            paymentType = MangopayPaymentMethodType.GooglePay,
            type = transactionToken,
            redirectUrl = redirectUrl,
            browserInfo = JSONObject(browserInfo),
            googlePayPaymentData = paymentData
        )
        return repository.api.pay(
            id = eventId,
            request = mangopayPayRequest
        )
    }

    private fun handleResponse(returnResponse: retrofit2.Response<PayResponse>): Result<PayResponse> {
        // Branch order matters: 400, 403, 413 and 500 are matched before the 400..500 range, so
        // that range only catches other codes such as 409 or 422. Only 200 and 204 count as
        // success, so 201 or any other 2xx falls to Unknown.
        return when {
            returnResponse.code() == 200 || returnResponse.code() == 204 -> {
                val body = returnResponse.body()
                // A reply without a body, as a 204 usually is, yields EmptySuccess instead of
                // DataSuccess.
                if (body != null) {
                    DataSuccess(body)
                } else {
                    EmptySuccess
                }
            }
            returnResponse.code() == 404 -> {
                NotFound(returnResponse.code(),
                    data = service.getError(returnResponse)!!
                )
            }
            returnResponse.code() == 401 -> {
                Unathorized(returnResponse.code(),
                    data = service.getError(returnResponse)!!
                )
            }
            returnResponse.code() == 400 || returnResponse.code() == 403 -> {
                val callError = service.getOriginalError(returnResponse)

                // An outdated_app_version error code also broadcasts a force-update notification
                // before the failure is returned.
                if (callError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(returnResponse.code(),
                    data = callError!!
                )
            }
            returnResponse.code() == 500 -> {
                ServerError(returnResponse.code(),
                    data = service.getError(returnResponse)!!
                )
            }
            returnResponse.code() == 503 -> {
                // A 503 broadcasts maintenance mode and is still reported as ServerError.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(returnResponse.code(),
                    data = service.getError(returnResponse)!!
                )
            }
            returnResponse.code() == 413 -> {
                // A 413 builds its own ErrorMessage from the raw error body text instead of going
                // through service.
                CallFailure(returnResponse.code(),
                    data = ErrorMessage(code = returnResponse.code().toString(),
                        description = returnResponse.errorBody()?.string()
                    )
                )
            }
            returnResponse.code() in 400..500 -> {
                CallFailure(returnResponse.code(),
                    data = service.getOriginalError(returnResponse) ?: ErrorMessage(code = returnResponse.code().toString(),
                        description = "Unknown"
                    )
                )
            }
            else -> {
                Unknown(returnResponse)
            }
        }
    }

    /**
     * This is reached only for non-IO exceptions during looped attempts, so every exception it
     * receives is sent to Crashlytics.
     */
    private fun retryFailure(e: Exception): Result<PayResponse> {
        e.printStackTrace()
        Log.w("BaseService", (e.localizedMessage ?: ""))
        Firebase.crashlytics.recordException(e)

        // When the exception has no message, the offline_window_title string is used instead.
        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }

    private fun finalFailure(e: Exception): Result<PayResponse> {
        e.printStackTrace()
        Log.w("BaseService", (e.localizedMessage ?: ""))

        // An IOException on the final attempt is only logged, while any other exception is also
        // recorded in Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
