/*
 * Presents a get-cards response flow as a flow of card lists; collecting it collects upstream
 * through a new CardsCollector.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayGetCardsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardsFlow(
    private val upstream: Flow<MangopayGetCardsResponse>,
) : Flow<List<MangopayCard>> {
    override suspend fun collect(collector: FlowCollector<List<MangopayCard>>) {
        upstream.collect(CardsCollector(collector))
    }
}
