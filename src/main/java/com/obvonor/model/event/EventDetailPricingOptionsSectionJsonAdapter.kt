/*
 * Reads and writes EventDetailPricingOptionsSection as a JSON object with "type" and "item" keys,
 * and delegates the item to the adapter Moshi supplies for EventDetailPricingOptionsItem. Both
 * fields are required. fromJson throws on an explicit null as soon as the value is read, and it
 * throws for an absent key only after the whole object has been consumed.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailPricingOptionsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailPricingOptionsSection>() {
    /**
     * type is index 0 and item is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")
    private val typeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")
    private val itemAdapter: JsonAdapter<EventDetailPricingOptionsItem> =
        moshi.adapter(EventDetailPricingOptionsItem::class.java, emptySet(), "item")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EventDetailPricingOptionsSection").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailPricingOptionsSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailPricingOptionsItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> item = itemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailPricingOptionsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader),
        )
    }

    /**
     * Writes type before item, and a null section throws instead of producing JSON null unless the
     * adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailPricingOptionsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
