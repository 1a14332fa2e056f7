package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

/**
 * A suspend function object that pairs an event with a string, unchanged.
 */
object EventDetailPairReference : suspend (Event, String) -> Pair<Event, String> {
    override suspend fun invoke(p1: Event, p2: String): Pair<Event, String> {
        return Pair(p1, p2)
    }
}
