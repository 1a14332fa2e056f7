/*
 * Wraps a billing-data flow so collectors receive one validity flag per value, through
 * BillingDataValidCollector.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayBillingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillingDataValidFlow(
    private val upstream: Flow<MangopayBillingData>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new adapter is made for each collect call, so collectors share no state.
        upstream.collect(BillingDataValidCollector(collector))
    }
}
