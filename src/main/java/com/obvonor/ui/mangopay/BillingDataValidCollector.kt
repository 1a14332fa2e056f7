/*
 * Turns each billing-data value into its isValid() result and forwards that Boolean downstream.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayBillingData
import com.obvonor.model.isValid
import kotlinx.coroutines.flow.FlowCollector

class BillingDataValidCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<MangopayBillingData> {
    override suspend fun emit(value: MangopayBillingData) {
        // Equal results in a row are all emitted again.
        downstream.emit(value.isValid())
    }
}
