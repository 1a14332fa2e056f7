package com.obvonor.model

import com.obvonor.network.EnumValueString

/**
 * value is the hyphenated wire string, e.g. "google-pay", and the remote-config key.
 */
enum class MangopayPaymentMethodType(override val value: String): EnumValueString {
    None("none"),
    /// Bank card
    Card("card"),
    /// Google Pay
    GooglePay("google-pay"),
    /// Paypal
    Paypal("paypal"),
    /// Satispay
    Satispay("satispay"),
    /// Apple Pay
    ApplePay("apple-pay"),
    /// Klarna
    Klarna("klarna");
}
