/*
 * Converts ReportChatRequest to and from a JSON object with two required string fields, using
 * Moshi. Reading matches each name against a prebuilt options table and passes values to one
 * shared String adapter. It skips unknown names and builds the object only after the closing
 * brace. Writing emits both names in a fixed order.
 */
package com.obvonor.repos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportChatRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportChatRequest>() {
    /**
     * The option order sets the indexes: selectName returns 0 for message, 1 for screenshot and -1
     * for any other name, which the when below relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "screenshot")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReportChatRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReportChatRequest {
        var message: String? = null
        var screenshot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws here at once, instead of being
                // treated as an absent field.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> screenshot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenshot",
                        "screenshot", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared leaves its local at null, so construction throws a
        // missing-property error that names that field.
        return ReportChatRequest(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                screenshot = screenshot ?: throw Util.missingProperty("screenshot", "screenshot",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportChatRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("screenshot")
        stringAdapter.toJson(writer, value_.screenshot)
        writer.endObject()
    }
}
