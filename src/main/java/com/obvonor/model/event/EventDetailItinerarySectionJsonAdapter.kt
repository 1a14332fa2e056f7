/*
 * Reads and writes EventDetailItinerarySection as a JSON object with the keys type and item. The
 * nested item goes to Moshi's adapter for EventDetailItineraryItem, so the JSON of a section holds
 * the object that adapter produces, with title and items.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventDetailItinerarySectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailItinerarySection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
            moshi.adapter<EventDetailSectionType>(EventDetailSectionType::class.java, emptySet(),
            "type")

    private val eventDetailItineraryItemAdapter: JsonAdapter<EventDetailItineraryItem> =
            moshi.adapter<EventDetailItineraryItem>(EventDetailItineraryItem::class.java,
            emptySet(), "item")

    /**
     * 49 is 21 prefix characters, 27 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("EventDetailItinerarySection").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailItinerarySection {
        reader.beginObject()
        // These fields stay null until their key is seen. Unknown keys are skipped in full, nested
        // values included. For an empty object the type check below throws before item is looked
        // at.
        var type: EventDetailSectionType? = null
        var item: EventDetailItineraryItem? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = eventDetailSectionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> item = eventDetailItineraryItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailItinerarySection(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null, so callers that need null must go
     * through nullSafe. Keys are always written in the order type, then item.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailItinerarySection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailItineraryItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
