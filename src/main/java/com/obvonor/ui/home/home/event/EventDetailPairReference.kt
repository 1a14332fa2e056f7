/*
 * Stateless suspend function object pairing an event with a string, in argument order.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

object EventDetailPairReference : suspend (Event, String) -> Pair<Event, String> {
    override suspend fun invoke(event: Event, text: String): Pair<Event, String> {
        return Pair(event, text)
    }
}
