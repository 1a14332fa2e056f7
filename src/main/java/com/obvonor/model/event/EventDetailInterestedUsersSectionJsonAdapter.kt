/*
 * Converts EventDetailInterestedUsersSection to and from JSON. It reads "type" through the
 * section-type adapter and "item" through the Moshi adapter for EventDetailInterestedUsersItem,
 * which applies its own required-field checks. Both keys must be present and non-null when
 * reading, unknown keys are skipped, and writing emits type and then item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailInterestedUsersSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailInterestedUsersSection>() {

    /**
     * selectName returns 0 for "type" and 1 for "item", matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter = moshi.adapter<EventDetailSectionType>(
        EventDetailSectionType::class.java,
        emptySet(),
        "type"
    )
    private val eventDetailInterestedUsersItemAdapter = moshi.adapter<EventDetailInterestedUsersItem>(
        EventDetailInterestedUsersItem::class.java,
        emptySet(),
        "item"
    )

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter").append('(').append("EventDetailInterestedUsersSection").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailInterestedUsersSection {
        reader.beginObject()
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop.
        var type: EventDetailSectionType? = null
        var item: EventDetailInterestedUsersItem? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = eventDetailSectionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    // The nested adapter consumes the whole inner object, so a missing inner field
                    // also fails the outer parse.
                    item = eventDetailInterestedUsersItemAdapter.fromJson(reader)
                    if (item == null) {
                        throw Util.unexpectedNull("item", "item", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Key order in the input does not matter: {"item":{...},"type":...} fills the same two
        // locals as the reverse order.
        return EventDetailInterestedUsersSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    /**
     * Throws on a null section instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailInterestedUsersSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailInterestedUsersItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
