/*
 * Converts EventRefund to and from a JSON object with the string keys hint and text. A single
 * string adapter from the Moshi instance reads and writes both fields. Both keys are required: a
 * JSON null fails as soon as it is read, and a missing key fails once the object ends.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventRefundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventRefund>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "text")

    /**
     * Used for text as well, though the name given is hint.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hint")

    /**
     * 33 = 21 for the prefix + 11 for EventRefund + 1 for the paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventRefund").append(')') }

    override fun fromJson(reader: JsonReader): EventRefund {
        var hint: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint",
                        reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventRefund(
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventRefund?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        stringAdapter.toJson(writer, value_.hint)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
