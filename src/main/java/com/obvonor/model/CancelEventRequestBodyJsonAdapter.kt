/*
 * Converts CancelEventRequestBody to and from a JSON object holding a single required string,
 * reason. Parsing skips unrecognized keys. It throws if reason is null or absent, so an empty
 * object {} fails.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CancelEventRequestBody]
 * */
public class CancelEventRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<CancelEventRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reason")

    override fun toString(): String = "GeneratedJsonAdapter(CancelEventRequestBody)"

    override fun fromJson(reader: JsonReader): CancelEventRequestBody? {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If reason appears more than once, the last value wins.
                0 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject consumes the closing brace. This leaves the
        // reader positioned after the object for any enclosing adapter.
        return CancelEventRequestBody(
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelEventRequestBody?) {
        // A null value throws here instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
