/*
 * Sealed base exposing type, presence status and a cancelled-not-refunded flag.
 */
package com.obvonor.model

sealed class Participant {
    abstract val type: ParticipantType
    abstract val presenceStatus: ParticipantPresenceStatus
    abstract val cancelledNotRefunded: Boolean
}
