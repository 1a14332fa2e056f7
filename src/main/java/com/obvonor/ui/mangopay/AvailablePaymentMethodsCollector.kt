/*
 * Maps each checkout-info response to its list of available payment methods and passes that list
 * downstream.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayPaymentMethodType
import kotlinx.coroutines.flow.FlowCollector

class AvailablePaymentMethodsCollector(
    private val downstream: FlowCollector<List<MangopayPaymentMethodType>>,
) : FlowCollector<MangopayGetCheckoutInfoResponse> {
    override suspend fun emit(value: MangopayGetCheckoutInfoResponse) {
        // One list goes out per response, with no filtering or deduplication.
        downstream.emit(value.availablePaymentMethods)
    }
}
