/*
 * Reads and writes a ComehomerProfileProgress as a JSON object with the keys "value" and "tint"
 * through Moshi. fromJson walks the object key by key and hands each value to the matching
 * delegate adapter held in a field. It builds the object only after the closing brace, so both
 * keys must appear. toJson writes the two keys in a fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComehomerProfileProgress>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for "value", 1 for "tint" and -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "tint")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "value")
    private val showCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint> =
        moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "tint")

    override fun toString(): String = "GeneratedJsonAdapter(ComehomerProfileProgress)"

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): ComehomerProfileProgress {
        // These stay null until their key is read, and a repeated key overwrites the earlier
        // value.
        var value_: Float? = null
        var tint: ShowCaseBadgeTint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)

                1 -> tint = showCaseBadgeTintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tint",
                    "tint", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComehomerProfileProgress(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            tint = tint ?: throw Util.missingProperty("tint", "tint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComehomerProfileProgress?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("tint")
        showCaseBadgeTintAdapter.toJson(writer, value.tint)
        writer.endObject()
    }
}
