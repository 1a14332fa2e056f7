/*
 * A payment method whose only data is its MangopayPaymentMethodType.
 */
package com.obvonor.model

data class MangopayExternalPaymentMethod(
    override val paymentMethodType: MangopayPaymentMethodType
) : MangopayPaymentMethod
