/*
 * Adapts a flow of nullable web checkout callback results into a payment method type flow. Each
 * collect subscribes upstream anew, through a MangopayCheckoutMappedCollector that wraps the
 * downstream collector.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayPaymentMethodType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MangopayCheckoutMappedFlow(private val upstream: Flow<WebCheckoutCallbackResult?>) :
    Flow<MangopayPaymentMethodType> {
    override suspend fun collect(collector: FlowCollector<MangopayPaymentMethodType>) {
        upstream.collect(MangopayCheckoutMappedCollector(collector))
    }
}
