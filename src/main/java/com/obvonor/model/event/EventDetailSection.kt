/*
 * Sealed base for event detail sections; every subclass must expose its section type.
 */
package com.obvonor.model.event

sealed class EventDetailSection {
    abstract val type: EventDetailSectionType
}
