/*
 * Reads and writes EventDetailPromoSection as a JSON object with a type key and an item key. Each
 * value goes to the adapter Moshi returns for its type, so the nested item passes through
 * EventDetailPromoItem's adapter. Both keys are required: an explicit null fails while it is read,
 * and an absent key fails after endObject.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailPromoSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailPromoSection>() {
    /**
     * Index 0 matches type and index 1 matches item; selectName gives -1 for any other key, which
     * is then skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

    private val eventDetailPromoItemAdapter: JsonAdapter<EventDetailPromoItem> =
        moshi.adapter(EventDetailPromoItem::class.java, emptySet(), "item")

    /**
     * 45 is the exact label length: 21 prefix characters, 23 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EventDetailPromoSection").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailPromoSection {
        var type: EventDetailSectionType? = null
        var item: EventDetailPromoItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = eventDetailSectionTypeAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)
                1 -> item = eventDetailPromoItemAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("item", "item", reader)
                else -> {
                    // Unknown keys are dropped together with their whole values, nested ones
                    // included, without raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailPromoSection(
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            item = item
                ?: throw Util.missingProperty("item", "item", reader),
        )
    }

    /**
     * Null has to be handled by a nullSafe wrapper, because this method writes only non-null
     * sections.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailPromoSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailPromoItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
