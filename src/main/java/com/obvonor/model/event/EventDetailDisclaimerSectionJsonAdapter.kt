/*
 * Reads and writes an EventDetailDisclaimerSection as a JSON object with the keys "type" and
 * "item", handing each value to an adapter that Moshi supplies when the adapter is constructed.
 * fromJson collects both fields while scanning the object, so the keys may come in any order and
 * unknown keys are skipped. It then fails if either field was absent or explicitly null. toJson
 * writes both keys in a fixed order and refuses a null value.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailDisclaimerSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailDisclaimerSection>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for "type", 1 for "item" and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")
    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(
            EventDetailSectionType::class.java, emptySet(), "type"
        )
    private val eventDetailDisclaimerItemAdapter: JsonAdapter<EventDetailDisclaimerItem> =
        moshi.adapter(
            EventDetailDisclaimerItem::class.java, emptySet(), "item"
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EventDetailDisclaimerSection").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailDisclaimerSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailDisclaimerItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = eventDetailSectionTypeAdapter.fromJson(reader)
                    // A JSON null under a present key fails at once, before any later key is read,
                    // instead of being treated as a missing key.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    item = eventDetailDisclaimerItemAdapter.fromJson(reader)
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
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed. For example, {"item": {...}} gets through the loop and fails
        // here for "type".
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (item == null) {
            throw Util.missingProperty("item", "item", reader)
        }
        return EventDetailDisclaimerSection(
            type = type,
            item = item
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailDisclaimerSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailDisclaimerItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
