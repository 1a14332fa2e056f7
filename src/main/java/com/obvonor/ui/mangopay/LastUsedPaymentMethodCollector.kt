/*
 * Extracts the last-used payment method type from each checkout-info response and forwards it
 * downstream.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayPaymentMethodType
import kotlinx.coroutines.flow.FlowCollector

class LastUsedPaymentMethodCollector(
    private val downstream: FlowCollector<MangopayPaymentMethodType?>,
) : FlowCollector<MangopayGetCheckoutInfoResponse> {
    override suspend fun emit(value: MangopayGetCheckoutInfoResponse) {
        // If the response has no last-used method, null is forwarded, so downstream must accept
        // null.
        downstream.emit(value.lastUsedPaymentMethod)
    }
}
