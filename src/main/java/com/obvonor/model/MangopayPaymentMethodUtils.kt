/*
 * Maps external payment methods to a display title and an icon, and checks whether a payment
 * method type is switched on in remote config. name and icon handle only Paypal, GooglePay,
 * Satispay and Klarna, and throw IllegalStateException for any other type.
 */
package com.obvonor.model

import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.utils.services.RemoteConfigService

fun MangopayExternalPaymentMethod.name(): String =
    MyApplication.getString(when (this.paymentMethodType) {
        MangopayPaymentMethodType.Paypal -> R.string.mango_payment_methods_paypal_title
        MangopayPaymentMethodType.GooglePay -> R.string.mango_payment_methods_googlepay_title
        MangopayPaymentMethodType.Satispay -> R.string.mango_payment_methods_satispay_title
        MangopayPaymentMethodType.Klarna -> R.string.mango_payment_methods_klarna_title
        else -> error("payment method not supported: $paymentMethodType")
    })


fun MangopayExternalPaymentMethod.icon(): Int =
    when (this.paymentMethodType) {
        MangopayPaymentMethodType.Paypal -> R.drawable.ic_paypal
        MangopayPaymentMethodType.GooglePay -> R.drawable.ic_google_pay
        MangopayPaymentMethodType.Satispay -> R.drawable.ic_satispay
        MangopayPaymentMethodType.Klarna -> R.drawable.ic_klarna
        else -> error("payment method not supported: $paymentMethodType")
    }

/**
 * Looks up the type's string value in the map from getEnabledPaymentMethods. A type absent from
 * that map counts as disabled, so Card with no "card" key gives false.
 */
fun MangopayPaymentMethodType.isEnabled(remoteConfigService: RemoteConfigService): Boolean =
    remoteConfigService.getEnabledPaymentMethods()[this.value] ?:
        false
