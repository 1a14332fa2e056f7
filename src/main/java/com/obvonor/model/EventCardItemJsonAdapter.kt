/*
 * Converts EventCardItem to and from JSON with five keys. Strings, the analytics map and the
 * nested EventCard go to adapters obtained from Moshi at construction. fromJson reads keys in any
 * order into nullable locals, skips unknown keys, and builds the item after endObject. Only
 * descriptor must be present and non-null. toJson writes every key in a fixed order. The
 * ItemType.eventCard tag is neither read nor written here; it comes from the EventCardItem
 * constructor.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [EventCardItem].
 */
public class EventCardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCardItem>() {
    /**
     * Positions 0 to 4 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id",
            "next_page_offset", "algorithm", "analytics", "descriptor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "order_id")

    /**
     * The map type is built from MutableMap with String and Any parameters. Moshi's standard
     * adapters decode the arbitrary values into maps, lists, strings, doubles, booleans or null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Any::class.java), emptySet(), "analytics")

    /**
     * Parsing of the nested object is left to whatever adapter Moshi supplies for EventCard, and
     * any error it raises propagates out of fromJson.
     */
    private val eventCardAdapter: JsonAdapter<EventCard> = moshi.adapter(EventCard::class.java,
            emptySet(), "descriptor")

    public override fun toString(): String = "GeneratedJsonAdapter(EventCardItem)"

    public override fun fromJson(reader: JsonReader): EventCardItem {
        var order_id: String? = null
        var next_page_offset: String? = null
        var algorithm: String? = null
        var analytics: Map<String, Any>? = null
        var descriptor: EventCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> order_id = this.nullableStringAdapter.fromJson(reader)
                1 -> next_page_offset = this.nullableStringAdapter.fromJson(reader)
                2 -> algorithm = this.nullableStringAdapter.fromJson(reader)
                3 -> analytics = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                // A JSON null descriptor fails at once with unexpectedNull, while an absent
                // descriptor is caught only after the loop.
                4 -> descriptor = this.eventCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptor", "descriptor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"order_id":"7"} throws missingProperty for descriptor. Adding
        // "descriptor":{...} yields an item whose order_id is "7" and whose other fields are null.
        return EventCardItem(
                order_id = order_id,
                next_page_offset = next_page_offset,
                algorithm = algorithm,
                analytics = analytics,
                descriptor = descriptor ?: throw Util.missingProperty("descriptor", "descriptor", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EventCardItem?) {
        // Only non-null values are accepted; wrap with nullSafe to write a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order_id")
        this.nullableStringAdapter.toJson(writer, value_.order_id)
        writer.name("next_page_offset")
        this.nullableStringAdapter.toJson(writer, value_.next_page_offset)
        writer.name("algorithm")
        this.nullableStringAdapter.toJson(writer, value_.algorithm)
        writer.name("analytics")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.analytics)
        writer.name("descriptor")
        // The nested EventCard is written by its own adapter inside this object, after analytics.
        this.eventCardAdapter.toJson(writer, value_.descriptor)
        writer.endObject()
    }
}
