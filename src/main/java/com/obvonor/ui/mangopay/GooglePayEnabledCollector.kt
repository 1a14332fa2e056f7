/*
 * ANDs each upstream Boolean with the Google Pay remote-config switch before emitting it
 * downstream.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class GooglePayEnabledCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: MangopayCheckoutViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Because && short-circuits, remote config is read only for true values; for example,
        // false is emitted as false with no lookup.
        downstream.emit(value && MangopayPaymentMethodType.GooglePay.isEnabled(viewModel.remoteConfigService))
    }
}
