/*
 * Converts an EventDetailDividerDashedSection to and from a JSON object whose only recognized key
 * is "type", using a Moshi-supplied adapter for that value. fromJson skips every other key and
 * fails when "type" is absent or null. toJson writes that single key and refuses a null value.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailDividerDashedSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailDividerDashedSection>() {
    /**
     * selectName yields 0 for "type" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(
            EventDetailSectionType::class.java, emptySet(), "type"
        )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EventDetailDividerDashedSection").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailDividerDashedSection {
        var type: EventDetailSectionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "type" key overwrites the earlier value, so only the last one
                    // reaches the constructor.
                    type = eventDetailSectionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the skipped name is consumed as well, which leaves the reader
                    // positioned at the next key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type can be null here only when no "type" key appeared, because a null value already
        // threw inside the loop. For example, {} fails here.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return EventDetailDividerDashedSection(
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailDividerDashedSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
