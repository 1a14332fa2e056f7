package com.obvonor.ui.mangopay

import com.obvonor.model.PayResponse
import com.obvonor.network.Result
import com.google.android.gms.wallet.PaymentData

internal class GooglePayCall(
    private val model: MangopayCheckoutViewModel,
    private val eventId: String,
    private val paymentData: PaymentData,
    private val browserInfo: String?) : suspend () -> Result<PayResponse> {

    override suspend operator fun invoke(): Result<PayResponse> {
        // The token is pulled from paymentData at call time. The end URL is the same one the card,
        // PayPal, Satispay and Klarna payments pass.
        return model.mangoRepository.payWithGooglePay(
            eventId,
            model.transactionToken,
            paymentData.extractToken(),
            MANGOPAY_3DS_REDIRECT_URL,
            browserInfo
        )
    }
}
