/*
 * Exposes a checkout-info response flow as a flow of available payment method lists by wrapping
 * each collector in AvailablePaymentMethodsCollector.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayPaymentMethodType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailablePaymentMethodsFlow(
    private val upstream: Flow<MangopayGetCheckoutInfoResponse>,
) : Flow<List<MangopayPaymentMethodType>> {
    override suspend fun collect(collector: FlowCollector<List<MangopayPaymentMethodType>>) {
        // Each collect call starts a separate collection of upstream with a new adapter.
        upstream.collect(AvailablePaymentMethodsCollector(collector))
    }
}
