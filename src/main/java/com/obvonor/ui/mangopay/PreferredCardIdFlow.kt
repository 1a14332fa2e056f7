/*
 * Exposes a get-cards response flow as a flow of preferred card ids, collecting upstream through a
 * new PreferredCardIdCollector on each collect.
 */
package com.obvonor.ui.mangopay

import com.obvonor.model.MangopayGetCardsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferredCardIdFlow(
    private val upstream: Flow<MangopayGetCardsResponse>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PreferredCardIdCollector(collector))
    }
}
