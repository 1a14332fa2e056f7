/*
 * Converts EventDetailPromoItem to and from a JSON object with keys text and tint. fromJson
 * gathers each known key into a local, skips unknown ones, and builds the item only after
 * endObject. A missing text therefore fails at that point, while a missing tint stays null. toJson
 * writes both keys in a fixed order.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailPromoItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailPromoItem>() {
    /**
     * Key order sets the selectName indexes: 0 is text, 1 is tint, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "tint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableShowCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint?> =
        moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "tint")

    /**
     * Capacity 42 is the exact label length: 21 for the prefix, 20 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EventDetailPromoItem").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailPromoItem {
        var text: String? = null
        var tint: ShowCaseBadgeTint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null text throws at
                // once.
                0 -> text = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("text", "text", reader)
                1 -> tint = nullableShowCaseBadgeTintAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailPromoItem(
            text = text
                ?: throw Util.missingProperty("text", "text", reader),
            tint = tint,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailPromoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("tint")
        nullableShowCaseBadgeTintAdapter.toJson(writer, value_.tint)
        writer.endObject()
    }
}
