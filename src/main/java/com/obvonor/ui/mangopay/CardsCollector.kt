/*
 * Forwards the card list from each get-cards response downstream, one list per response,
 * unchanged.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayGetCardsResponse
import kotlinx.coroutines.flow.FlowCollector

class CardsCollector(
    private val downstream: FlowCollector<List<MangopayCard>>,
) : FlowCollector<MangopayGetCardsResponse> {
    override suspend fun emit(value: MangopayGetCardsResponse) {
        downstream.emit(value.cards)
    }
}
