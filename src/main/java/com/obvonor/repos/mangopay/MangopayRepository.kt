/*
 * Wraps the payment backend and the card-tokenization endpoint. Each suspend method runs one
 * Retrofit call on the IO dispatcher through BaseService.wrapApiCall and returns a Result. Saved
 * cards and billing data are cached in two state flows. getCards and getBillingData start a
 * background refresh on the repository's own scope when the cache is empty or forceUpdate is set,
 * and return the flow at once. waitPaymentConfirmation polls with growing delays and maps the HTTP
 * responses itself through handleResponse, which can also post force-update or maintenance
 * notifications.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.MangopayBillingDataAddress
import com.obvonor.model.MangopayKycDocumentsRequest
import org.json.JSONObject
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PayRequest
import com.obvonor.model.RegistrationRequest
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.MangopayBillingData
import com.obvonor.model.MangopayGetCardsResponse
import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.PayResponse
import com.obvonor.model.RegistrationResponse
import com.obvonor.model.StartRegistrationResponse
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
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class MangopayRepository(
    val api: MangopayApi,
    val mangoApi: MangopayRegisterCardApi
) : BaseService() {
    /**
     * SupervisorJob keeps one failing refresh from cancelling the scope, so later getCards or
     * getBillingData calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null means either not loaded yet or the last fetch failed, and both cases make the next
     * getCards call fetch again.
     */
    private val cards = MutableStateFlow<MangopayGetCardsResponse?>(null)
    private val billingData = MutableStateFlow<MangopayBillingData?>(null)

    suspend fun registerCardOnMango(
        url: String,
        accessKey: String,
        cvx: String,
        expirationDate: String,
        number: String,
        preRegisterData: String
    ): Result<String> =
        withContext(Dispatchers.IO) {
            // The qualified this reaches the repository's wrapApiCall from inside the withContext
            // lambda.
            val res = this@MangopayRepository.wrapApiCall {
                mangoApi.registerCardOnMango(
                    url = url,
                    accessKeyRef = accessKey,
                    cardCvx = cvx,
                    cardExpirationDate = expirationDate,
                    cardNumber = number,
                    data = preRegisterData
                )
            }

            // The tokenization endpoint answers "errorCode=<code>" instead of an HTTP error
            if (res is DataSuccess && res.data.contains("errorCode")) {
                // Example: a body of "errorCode=02625" becomes "02625" and then the status code
                // 2625. If the remainder is not a plain integer, toInt throws
                // NumberFormatException out of this method.
                ServerError(
                    overrideStatusCode = res.data.replace("errorCode=", "").toInt(),
                    error = ErrorMessage(null, null, res.data),
                )
            } else {
                res
            }
        }

    fun getCards(forceUpdate: Boolean = false): Flow<MangopayGetCardsResponse?> {
        // Two calls made while the cache is still empty each launch a fetch, and whichever emits
        // last wins.
        if (cards.value == null || forceUpdate) {
            scope.launch {
                val res = withContext(Dispatchers.IO) {
                    this@MangopayRepository.wrapApiCall {
                        api.getCards()
                    }
                }

                // A failure emits null, which clears any card list cached earlier.
                when (res) {
                    is DataSuccess -> cards.emit(res.data)
                    else -> cards.emit(null)
                }
            }
        }
        // Collectors get the current value right away, which is null while the first fetch is
        // still running.
        return cards
    }

    fun getBillingData(forceUpdate: Boolean = false): Flow<MangopayBillingData?> {
        // Uses the same cache-or-refresh rule as getCards, applied to billing data.
        if (billingData.value == null || forceUpdate) {
            scope.launch {
                val res = withContext(Dispatchers.IO) {
                    this@MangopayRepository.wrapApiCall {
                        api.getBillingData()
                    }
                }

                when (res) {
                    is DataSuccess -> billingData.emit(res.data)
                    else -> billingData.emit(null)
                }
            }
        }
        return billingData
    }

    suspend fun startNewCardRegistration(): Result<StartRegistrationResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.startRegistration()
            }
        }

    suspend fun registerCardToMe(cardRegistrationId: String?, registrationData: String?): Result<RegistrationResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // The !! operators throw NullPointerException if either argument is null.
                api.register(RegistrationRequest(cardRegistrationId!!, registrationData!!))
            }
        }

    suspend fun payWithCard(eventId: String?, transactionToken: String?, cardId: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // browserInfo must hold a JSON object string, or JSONObject throws JSONException.
                // The card id is the only field specific to this payment method.
                api.pay(eventId, PayRequest(MangopayPaymentMethodType.Card, transactionToken!!, redirectUrl!!, JSONObject(browserInfo!!), cardId = cardId))
            }
        }

    suspend fun payWithGooglePay(eventId: String?, transactionToken: String?, paymentData: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // The Google Pay payment data is passed through as a raw string. All the !!
                // arguments must be non-null.
                api.pay(eventId, PayRequest(MangopayPaymentMethodType.GooglePay, transactionToken!!, redirectUrl!!, JSONObject(browserInfo!!), googlePayPaymentData = paymentData))
            }
        }

    suspend fun payWithPayPal(eventId: String?, transactionToken: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // PayPal sends no method-specific field beyond the shared token, redirect URL and
                // browser info.
                api.pay(eventId, PayRequest(MangopayPaymentMethodType.Paypal, transactionToken!!, redirectUrl!!, JSONObject(browserInfo!!)))
            }
        }

    suspend fun payWithSatispay(eventId: String?, transactionToken: String?, countryCode: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // Satispay adds only the country code, which is left nullable.
                api.pay(eventId, PayRequest(MangopayPaymentMethodType.Satispay, transactionToken!!, redirectUrl!!, JSONObject(browserInfo!!), country = countryCode))
            }
        }

    suspend fun payWithKlarna(eventId: String?, transactionToken: String?, countryCode: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // Klarna is built the same way as Satispay, differing only in the payment method
                // type.
                api.pay(eventId, PayRequest(MangopayPaymentMethodType.Klarna, transactionToken!!, redirectUrl!!, JSONObject(browserInfo!!), country = countryCode))
            }
        }

    suspend fun getCheckoutInfo(transactionToken: String?): Result<MangopayGetCheckoutInfoResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // A null token throws NullPointerException here.
                api.getCheckoutInfo(transactionToken!!)
            }
        }

    suspend fun sendKycDocuments(pages: Collection<String>): Result<Unit> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // The page strings are forwarded as given, with no check for an empty collection.
                api.sendKycDocuments(MangopayKycDocumentsRequest(pages))
            }
        }

    suspend fun deleteCard(cardId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.deleteCard(cardId)
            }
        }

    suspend fun saveBillingData(name : String, surname : String, address : String, city : String, zipCode : String, country : String): Result<Unit> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // Nests the address fields under the name and surname, matching the shape that
                // getBillingData caches.
                api.saveBillingData(MangopayBillingData(name, surname, MangopayBillingDataAddress(address, city, zipCode, country)))
            }
        }

    /**
     * Only IOException triggers a retry. Any HTTP response, including an error status, returns at
     * once. Trace with retries = 5: four loop attempts, with waits of 2000, 4000 and 8000 ms, then
     * 16000 capped to 10000, followed by one final attempt. That gives five calls in total and up
     * to 24 s of waiting.
     */
    suspend fun waitPaymentConfirmation(transactionId: String): Result<Any> = supervisorScope {
        val initialDelay = 2000L
        val retries = 5
        val factor = 2.0
        val maxDelay = 10000L

        // Retries on I/O failures with a growing delay, then makes one last attempt.
        var currentDelay = initialDelay
        repeat(retries - 1) {
            try {
                // The labelled return leaves the whole function on the first response that
                // arrives.
                return@supervisorScope handleResponse(this@MangopayRepository, api.waitConfirmation(transactionId))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                // Any other exception ends polling immediately, after it has been reported to
                // Crashlytics.
                return@supervisorScope NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        try {
            // This last attempt has no retry. An IOException here is logged but not reported, the
            // same as in the loop.
            handleResponse(this@MangopayRepository, api.waitConfirmation(transactionId))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage?: "")
            // Non-I/O exceptions, including an NPE from handleResponse's !!, become a NetworkError
            // whose message falls back to the offline string.
            if (e !is IOException) Firebase.crashlytics.recordException(e)
            NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
        }
    }

    /**
     * Maps a raw Retrofit response to a Result subtype by its status code. The when picks the
     * first matching branch, so the specific codes win over the 400..500 range further down.
     */
    private fun <T> handleResponse(
        service: BaseService,
        response: Response<T>
    ): Result<T> =
        when(response.code()) {
            200, 204 -> {
                // Both 200 and 204 can have a null body, which yields EmptySuccess instead of
                // DataSuccess.
                val rBody = response.body()
                if (rBody != null) {
                    DataSuccess(rBody)
                } else {
                    EmptySuccess
                }
            }
            404 -> {
                // The !! requires getError to parse an error body. Otherwise NullPointerException
                // reaches the caller's catch.
                NotFound(response.code(), service.getError(response)!!)
            }
            401 -> {
                Unathorized(response.code(), service.getError(response)!!)
            }
            400, 403 -> {
                val originalError = service.getOriginalError(response)
                // Only a 400 or 403 carrying this error code posts the force-update notification.
                // The failure is still returned afterwards.
                if(originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate, null
                    )
                }
                // originalError is required here, even though the check above treats it as
                // nullable.
                CallFailure(response.code(), originalError!!)
            }
            500 -> {
                ServerError(response.code(), service.getError(response)!!)
            }
            503 -> {
                // A 503 posts the maintenance notification before the ServerError is returned.
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode, null
                )
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> {
                // A 413 keeps the raw error body text instead of parsing it, and the message is
                // null if there is no body.
                CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
            }
            in 400..500 -> {
                // Covers the remaining codes from 400 to 500, for example 409 or 422, and falls
                // back to an "Unknown" message when no original error can be read.
                CallFailure(response.code(), service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
                )
            }
            else -> {
                // Any code outside the cases above, such as 201, 302 or 502, is wrapped as Unknown
                // together with the response.
                Unknown(response)
            }
        }
}
