/*
 * Description block of an event: title, text, a seats string, an age range and a tag list.
 */
package com.obvonor.model.event

import com.obvonor.model.EventAges
import com.obvonor.model.Tag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailDescriptionItem(
    val title: String,
    val text: String,
    val seats: String,
    val ages: EventAges,
    val tags: List<Tag>
)
