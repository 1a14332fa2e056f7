/*
 * Subclass of EventDetailSection that overrides type and adds one required item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailBookmarkSection(
    override val type: EventDetailSectionType,
    val item: EventDetailBookmarkItem
): EventDetailSection()
