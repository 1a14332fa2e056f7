/*
 * Builds Google Pay API JSON requests for card payments tokenized through a payment gateway,
 * checks whether the device can pay, and extracts the token from the result. isGooglePayAvailable
 * sends a readiness request made from the base card method. getPaymentDataRequest adds
 * tokenization, transaction and merchant data, and the caller then passes the result to
 * loadPaymentData. Both request builders write into the single shared baseRequest object, so its
 * keys persist between calls and a repeated key is overwritten. The payments client is created
 * lazily in the production environment on first use.
 */
package com.obvonor.ui.mangopay

import com.obvonor.MyApplication
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayClient(private val gatewayMerchantId: String) {

    /**
     * Created on first access and needs MyApplication.instance to be available by then.
     */
    private val paymentsClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(
            MyApplication.instance,
            Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )
    }

    /**
     * Holds the API version fields that every request starts from. The request builders mutate
     * this object rather than copying it.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val allowedCardNetworks = JSONArray(listOf(
        "MASTERCARD",
        "VISA"
    ))

    private val allowedCardAuthMethods = JSONArray(listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    ))

    /**
     * Uses the gatewayMerchantId passed to the constructor, so each client instance tokenizes for
     * one merchant.
     */
    private fun gatewayTokenizationSpecification(): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                "gateway" to "whenthen",
                "gatewayMerchantId" to gatewayMerchantId
            )))
        }
    }

    /**
     * Contains no tokenization specification, which is enough for a readiness check, while a
     * payment request needs cardPaymentMethod.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                // Optionally, you can add billing address/phone number associated with a CARD payment method.
                put("billingAddressRequired", false)
            })
        }
    }

    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification())

        return cardPaymentMethod
    }

    /**
     * Replaces allowedPaymentMethods on the shared baseRequest with the card method that has no
     * tokenization, and returns null if JSON building throws.
     */
    private fun isReadyToPayRequest(): JSONObject? {
        return try {
            baseRequest.apply {
                put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Emits at most one value, then the completion listener closes the flow. A null result emits
     * nothing, and an ApiException is recorded and emits false.
     */
    fun isGooglePayAvailable(): Flow<Boolean> = callbackFlow {
        val request = isReadyToPayRequest() ?: return@callbackFlow
        val task = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
        task.addOnCompleteListener { completedTask ->
            try {
                completedTask.getResult(ApiException::class.java)?.let {
                    trySend(it)
                }
            } catch (e: ApiException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                trySend(false)
            } finally {
                close()
            }
        }
        // Keeps the producer suspended until the listener's close() or the collector cancels, so
        // the flow stays open while the task runs.
        awaitCancellation()
    }.flowOn(Dispatchers.IO)

    /**
     * The country code is fixed, while the price string and currency code come from the caller.
     */
    private fun getTransactionInfo(price: String, currencyCode: String) = JSONObject().apply {
        put("totalPrice", price)
        put("totalPriceStatus", "FINAL")
        // set country code
        put("countryCode", "IT")
        put("currencyCode", currencyCode)
    }

    private fun paymentDataRequest(price: String, currencyCode: String) = baseRequest.apply {
        put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
        put("transactionInfo", getTransactionInfo(price, currencyCode))
        put("merchantInfo", merchantInfo)

        // An optional shipping address requirement is a top-level property of the PaymentDataRequest
        // JSON object.
        put("shippingAddressRequired", false)
    }

    /**
     * Initialized during construction, so it is set before any call to paymentDataRequest can read
     * it.
     */
    private val merchantInfo = JSONObject().put("merchantName", "Obvonor!")

    /**
     * price is in minor units: 1505 gives euros 15 and hundredths 5, which "%d.%02d" turns into
     * "15.05".
     */
    fun getPaymentDataRequest(price: Int, currencyCode: String): PaymentDataRequest {
        val euros = price / 100
        val hundredths = price % 100
        val priceCents = String.format("%d.%02d", euros, hundredths)
        val paymentDataRequestJson = paymentDataRequest(priceCents, currencyCode)
        return PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
    }

    /**
     * Returns the Play Services task as is, and the caller handles its success or failure.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        return paymentsClient.loadPaymentData(request)
    }

}

/**
 * Reads paymentMethodData.tokenizationData.token from the result JSON and returns an empty string
 * if any step throws.
 */
fun PaymentData.extractToken() = try {
    JSONObject(toJson()).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token")
} catch (e: Exception) {
    ""
}

val GOOGLE_PAY_REQUEST_CODE: Int = 2086742465
