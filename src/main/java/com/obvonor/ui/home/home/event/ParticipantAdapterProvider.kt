/*
 * Each call returns a new EventParticipantAdapter, and no instance is shared between calls.
 */
package com.obvonor.ui.home.home.event

object ParticipantAdapterProvider: () -> EventParticipantAdapter {
    override fun invoke(): EventParticipantAdapter {
        return EventParticipantAdapter()
    }

}
