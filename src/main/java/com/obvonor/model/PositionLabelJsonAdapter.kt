/*
 * Converts PositionLabel to and from JSON with two required string keys. A key that is present but
 * null fails during the read loop. A key that never appears fails only after the object ends, when
 * the constructor arguments are checked.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PositionLabelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle"
    )

    /**
     * One non-null String adapter serves both keys. The "title" name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "title")

    override fun fromJson(reader: JsonReader): PositionLabel {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull straight away, for example
                // {"title":null}, before any later keys are read.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                -1 -> {
                    // Keys that are not recognized are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key is reported by its own name. The title is checked first, so {} fails on
        // title.
        return PositionLabel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both strings are always written, title before subtitle.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PositionLabel)") }
}
