package com.obvonor.repos.mangopay

import com.obvonor.model.MangopayBillingData
import com.obvonor.model.MangopayGetCardsResponse
import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.PayResponse
import com.obvonor.model.RegistrationResponse
import com.obvonor.model.StartRegistrationResponse
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MangopayRepository(
    val api: MangopayApi,
    val mangoApi: MangopayRegisterCardApi
) : BaseService() {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later getCards and
     * getBillingData calls can still launch fetches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null means either not loaded yet or the last fetch failed, and both trigger a new fetch on
     * the next getCards call.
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
            val res = this@MangopayRepository.wrapApiCall {
                mangoApi.registerCardOnMango(
                    url = url,
                    accessKey = accessKey,
                    cvx = cvx,
                    expirationDate = expirationDate,
                    number = number,
                    preRegisterData = preRegisterData
                )
            }

            // The tokenization endpoint answers "errorCode=<code>" instead of an HTTP error
            if (res is DataSuccess && res.data.contains("errorCode")) {
                // Everything after "errorCode=" must be an integer, since it becomes the numeric
                // code: "errorCode=105299" gives 105299. Any other text after the prefix makes
                // toInt throw. The raw body is kept as the message text.
                ServerError(
                    errorCode = res.data.replace("errorCode=", "").toInt(),
                    errorMessage = ErrorMessage(null, null, res.data),
                )
            } else {
                // Successful bodies without "errorCode", and every non-success result, pass
                // through unchanged.
                res
            }
        }

    fun getCards(forceUpdate: Boolean = false): Flow<MangopayGetCardsResponse?> {
        // A fetch starts only when nothing is cached or a refresh is forced. Callers get the flow
        // at once and see the result when it is emitted. Calls made before the first result each
        // start their own fetch.
        if (cards.value == null || forceUpdate) {
            scope.launch {
                val res = withContext(Dispatchers.IO) {
                    this@MangopayRepository.wrapApiCall {
                        api.getCards()
                    }
                }

                // A failed fetch replaces any cached cards with null, so collectors lose the
                // previous list.
                when (res) {
                    is DataSuccess -> cards.emit(res.data)
                    else -> cards.emit(null)
                }
            }
        }
        return cards
    }

    fun getBillingData(forceUpdate: Boolean = false): Flow<MangopayBillingData?> {
        // This follows the same cache rule as getCards: fetch when empty or forced, and store null
        // on failure.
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
                api.startNewCardRegistration()
            }
        }

    suspend fun registerCardToMe(cardRegistrationId: String?, registrationData: String?): Result<RegistrationResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.registerCardToMe(cardRegistrationId, registrationData)
            }
        }

    suspend fun payWithCard(eventId: String?, transactionToken: String?, cardId: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // The API takes cardId last, after redirectUrl and browserInfo, which differs from
                // this method's parameter order.
                api.payWithCard(eventId, transactionToken, redirectUrl, browserInfo, cardId)
            }
        }

    suspend fun payWithGooglePay(eventId: String?, transactionToken: String?, paymentData: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // paymentData goes last in the API call, unlike this method's parameter order.
                api.payWithGooglePay(eventId, transactionToken, redirectUrl, browserInfo, paymentData)
            }
        }

    suspend fun payWithPayPal(eventId: String?, transactionToken: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.payWithPayPal(eventId, transactionToken, redirectUrl, browserInfo)
            }
        }

    suspend fun payWithSatispay(eventId: String?, transactionToken: String?, countryCode: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // countryCode goes last in the API call, after redirectUrl and browserInfo.
                api.payWithSatispay(eventId, transactionToken, redirectUrl, browserInfo, countryCode)
            }
        }

    suspend fun payWithKlarna(eventId: String?, transactionToken: String?, countryCode: String?, redirectUrl: String?, browserInfo: String?): Result<PayResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                // countryCode goes last here too, matching payWithSatispay.
                api.payWithKlarna(eventId, transactionToken, redirectUrl, browserInfo, countryCode)
            }
        }

    suspend fun waitPaymentConfirmation(transactionId: String?): Result<Any> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.waitPaymentConfirmation(transactionId)
            }
        }

    suspend fun getCheckoutInfo(transactionToken: String?): Result<MangopayGetCheckoutInfoResponse> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.getCheckoutInfo(transactionToken)
            }
        }

    suspend fun sendKycDocuments(pages: Collection<String>): Result<Unit> =
        withContext(Dispatchers.IO) {
            this@MangopayRepository.wrapApiCall {
                api.sendKycDocuments(pages)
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
                api.saveBillingData(name, surname, address, city, zipCode, country)
            }
        }

}
