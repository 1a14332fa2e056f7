package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayPaymentMethod
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.PayResponse
import com.obvonor.network.Result

internal class PayCall(
    private val model: MangopayCheckoutViewModel,
    private val paymentMethod: MangopayPaymentMethod?)
    : suspend () -> Result<PayResponse> {

    override suspend operator fun invoke(): Result<PayResponse> {
        // Both !! throw NullPointerException if checkout info or browser info is still null when
        // this runs.
        val eventId = model.checkoutInfo.value!!.event.id
        val browserInfo = model.browserInfo.value!!
        // Types with no branch here, and a null paymentMethod, fall to else and throw
        // IllegalStateException. The else message reads model.selectedPaymentMethod, not the
        // captured paymentMethod.
        return when (paymentMethod?.paymentMethodType) {
            // Casts to MangopayCard for its id, so a Card-typed method of another class throws
            // ClassCastException.
            MangopayPaymentMethodType.Card ->
                model.mangoRepository.payWithCard(
                    eventId,
                    model.transactionToken,
                    (paymentMethod as MangopayCard).id,
                    MANGOPAY_3DS_REDIRECT_URL,
                    browserInfo
                )

            MangopayPaymentMethodType.Paypal ->
                model.mangoRepository.payWithPayPal(
                    eventId,
                    model.transactionToken,
                    MANGOPAY_3DS_REDIRECT_URL,
                    browserInfo
                )

            // Satispay and Klarna both pass the fixed country code "IT".
            MangopayPaymentMethodType.Satispay ->
                model.mangoRepository.payWithSatispay(
                    eventId,
                    model.transactionToken,
                    "IT",
                    MANGOPAY_3DS_REDIRECT_URL,
                    browserInfo
                )

            MangopayPaymentMethodType.Klarna ->
                model.mangoRepository.payWithKlarna(
                    eventId,
                    model.transactionToken,
                    "IT",
                    MANGOPAY_3DS_REDIRECT_URL,
                    browserInfo
                )

            else -> throw IllegalStateException(
                "payment method not supported: ${model.selectedPaymentMethod.value?.paymentMethodType}"
            )
        }
    }
}
