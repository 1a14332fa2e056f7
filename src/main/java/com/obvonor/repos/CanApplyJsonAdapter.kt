/*
 * Reads CanApply from a JSON object by scanning its keys in any order and building the object
 * after the closing brace, and writes both keys back in a fixed order.
 */
package com.obvonor.repos

import com.obvonor.network.ErrorMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CanApplyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CanApply>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "error")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableErrorMessageAdapter: JsonAdapter<ErrorMessage?> =
            moshi.adapter(ErrorMessage::class.java, emptySet(), "error")

    /**
     * A capacity of 30 fits exactly: 21 chars of prefix, 8 for CanApply, and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CanApply").append(')')
    }

    override fun fromJson(reader: JsonReader): CanApply {
        var url: String? = null
        var error: ErrorMessage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // url must be present and non-null: {"url":null} throws here, while an object with
                // no url key throws at construction below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                1 -> error = nullableErrorMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped so they never fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CanApply(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                error = error
        )
    }

    /**
     * A null error is passed to the nullable adapter; if the writer does not serialize nulls, the
     * error key is dropped from the output.
     */
    override fun toJson(writer: JsonWriter, value_: CanApply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("error")
        nullableErrorMessageAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
