/*
 * Maps EventDetailSeatsBlock to a JSON object with label, value and tint. fromJson fills locals
 * key by key and ignores unknown keys. After endObject it checks that both label and value
 * arrived, while tint may be null or absent. toJson always writes all three keys in that order.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailSeatsBlockJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailSeatsBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "tint")

    /**
     * One String adapter serves both label and value, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableShowCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint?> =
        moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "tint")

    /**
     * 43 = 21 for the prefix, 21 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EventDetailSeatsBlock").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailSeatsBlock {
        var label: String? = null
        var value: String? = null
        var tint: ShowCaseBadgeTint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("label", "label", reader)
                // Error reports name the property value__ while naming the JSON key value.
                1 -> value = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("value__", "value", reader)
                // A JSON null tint is accepted and stored as null.
                2 -> tint = nullableShowCaseBadgeTintAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailSeatsBlock(
            label = label
                ?: throw Util.missingProperty("label", "label", reader),
            value = value
                ?: throw Util.missingProperty("value__", "value", reader),
            tint = tint,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailSeatsBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("tint")
        // Whether a null tint is written out or dropped along with its name depends on the
        // writer's serializeNulls setting.
        nullableShowCaseBadgeTintAdapter.toJson(writer, value_.tint)
        writer.endObject()
    }
}
