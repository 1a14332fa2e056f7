/*
 * Wraps a Boolean flow so each value is ANDed with the Google Pay switch read from the given view
 * model's remote config.
 */
package com.obvonor.ui.mangopay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GooglePayEnabledFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: MangopayCheckoutViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GooglePayEnabledCollector(collector, viewModel))
    }
}
