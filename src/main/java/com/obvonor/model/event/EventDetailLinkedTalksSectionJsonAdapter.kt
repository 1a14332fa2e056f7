/*
 * Converts EventDetailLinkedTalksSection to and from a JSON object with the keys type and item.
 * fromJson reads the keys in any order and delegates each value to the adapter Moshi supplied for
 * its type. It builds the section only after the whole object has been consumed. toJson writes
 * type first, then item. The type value is read as given and is not checked against the kind of
 * item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailLinkedTalksSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDetailLinkedTalksSection>() {
    /**
     * Index 0 is type and index 1 is item. These must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")
    private val eventDetailSectionTypeAdapter:
        JsonAdapter<EventDetailSectionType> = moshi.adapter(
        EventDetailSectionType::class.java,
        emptySet(),
        "type",
    )
    private val eventDetailLinkedTalksItemAdapter:
        JsonAdapter<EventDetailLinkedTalksItem> = moshi.adapter(
        EventDetailLinkedTalksItem::class.java,
        emptySet(),
        "item",
    )

    /**
     * A capacity of 51 is the exact output length: a 21-character prefix, the 29-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EventDetailLinkedTalksSection").append(')')
    }

    /**
     * Unknown keys are skipped. A JSON null for either field fails at once, and a key that is
     * absent fails after endObject. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): EventDetailLinkedTalksSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailLinkedTalksItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = eventDetailSectionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    // The whole nested object is consumed here, so any errors inside it surface
                    // from this call.
                    item = eventDetailLinkedTalksItemAdapter.fromJson(reader)
                    if (item == null) {
                        throw Util.unexpectedNull("item", "item", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailLinkedTalksSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader),
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailLinkedTalksSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailLinkedTalksItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
