/*
 * Common contract for payment method models: each reports which MangopayPaymentMethodType it is.
 */
package com.obvonor.model

interface MangopayPaymentMethod {
    val paymentMethodType: MangopayPaymentMethodType
}
