/*
 * Converts EventDetailDescriptionSection to and from a JSON object with the keys type and item,
 * delegating each value to an adapter fetched from Moshi at construction. The item is read through
 * the EventDetailDescriptionItem adapter, so that adapter's required-key rules also apply inside
 * item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailDescriptionSectionJsonAdapter(moshi: Moshi) :
        JsonAdapter<EventDetailDescriptionSection>() {

    /**
     * selectName returns 0 for type and 1 for item, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
            moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

    private val eventDetailDescriptionItemAdapter: JsonAdapter<EventDetailDescriptionItem> =
            moshi.adapter(EventDetailDescriptionItem::class.java, emptySet(), "item")

    /**
     * 51 is 21 prefix characters plus 29 of the class name plus 1 parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EventDetailDescriptionSection").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailDescriptionSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailDescriptionItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both keys are required and non-null. An explicit null throws here, a missing key
            // throws after endObject, and unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
                1 -> item = eventDetailDescriptionItemAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("item", "item", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailDescriptionSection(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailDescriptionSection?) {
        // Writing null throws; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // type is always written before item.
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailDescriptionItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
