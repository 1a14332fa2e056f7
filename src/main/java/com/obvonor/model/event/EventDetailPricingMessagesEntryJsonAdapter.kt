/*
 * Converts a pricing message entry between a JSON object and EventDetailPricingMessagesEntry,
 * handing each field to a Moshi adapter fetched once in the constructor. fromJson accepts keys in
 * any order, matching them by index against options, and builds the entry only after the object
 * closes; toJson always writes both keys, type then label.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailPricingMessagesEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailPricingMessagesEntry>() {
    /**
     * selectName returns the position in this list, so 0 means type and 1 means label in the when
     * below; reordering these strings means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label")
    private val typeAdapter: JsonAdapter<EventDetailPricingMessageType> =
        moshi.adapter(EventDetailPricingMessageType::class.java, emptySet(), "type")
    private val labelAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EventDetailPricingMessagesEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailPricingMessagesEntry {
        var type: EventDetailPricingMessageType? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so type may be absent or JSON null and stays null in the
                // result.
                0 -> type = typeAdapter.fromJson(reader)
                1 -> label = labelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // label must have appeared: a missing key throws here, while an explicit null already
        // threw when it was read.
        return EventDetailPricingMessagesEntry(
            type = type,
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailPricingMessagesEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
