/*
 * Forwards the preferred card id from each get-cards response downstream; a null id is passed
 * through unchanged.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCardsResponse
import kotlinx.coroutines.flow.FlowCollector

class PreferredCardIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<MangopayGetCardsResponse> {
    override suspend fun emit(value: MangopayGetCardsResponse) {
        downstream.emit(value.preferredCardId)
    }
}
