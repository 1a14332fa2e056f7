/*
 * Converts EventDetailSeatsSection to and from a JSON object with "type" and "item" keys. Moshi
 * looks up an adapter for each field value once, at construction. fromJson reads the keys in any
 * order and keeps each decoded value in a nullable local. It builds the section only after
 * endObject, so a missing key fails with missingProperty, while an explicit JSON null fails at
 * once with unexpectedNull. Keys it does not know are skipped along with their values, and toJson
 * writes both keys in a fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailSeatsSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetailSeatsSection>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

    private val eventDetailSeatsItemAdapter: JsonAdapter<EventDetailSeatsItem> =
        moshi.adapter(EventDetailSeatsItem::class.java, emptySet(), "item")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EventDetailSeatsSection")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailSeatsSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailSeatsItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "type" and 1 for "item", following their order in options,
            // and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> item = eventDetailSeatsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return EventDetailSeatsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailSeatsSection?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailSeatsItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
