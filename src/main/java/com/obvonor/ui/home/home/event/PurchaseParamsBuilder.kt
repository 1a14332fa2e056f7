/*
 * Fills the Firebase analytics parameter builder it is given with purchase details taken from one
 * transaction and its event: id, fees, value, currency and the event as an item.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.LastTransaction
import com.obvonor.model.toFirebaseBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class PurchaseParamsBuilder(
    private val transaction: LastTransaction,
    private val event: Event,
) {
    operator fun invoke(params: ParametersBuilder) {
        params.param("transaction_id", transaction.id)
        // Amounts are divided by 100.0 to give decimals; for example, 1250 becomes 12.5.
        params.param("shipping", transaction.obvonor_fee / 100.0)
        params.param(FirebaseAnalytics.Param.TAX, transaction.payment_fee / 100.0)
        params.param(FirebaseAnalytics.Param.VALUE, transaction.revenue / 100.0)
        params.param(FirebaseAnalytics.Param.CURRENCY, event.currency)
        // The event is converted to one Bundle and sent as a one-element items array.
        val item = event.toFirebaseBundle()
        params.param(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
    }
}
