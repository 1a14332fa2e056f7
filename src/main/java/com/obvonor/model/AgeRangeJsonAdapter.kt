/*
 * Converts AgeRange to and from a JSON object with three required members: min, max and range.
 * fromJson gathers them in any order into nullable locals, skipping unknown keys. It constructs
 * the AgeRange only after endObject, so a failed read returns no object. min and max share one Int
 * adapter, and range uses the adapter Moshi supplies for ModelRange.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AgeRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgeRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "range")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

    private val modelRangeAdapter: JsonAdapter<ModelRange> = moshi.adapter(ModelRange::class.java,
            emptySet(), "range")

    /**
     * 30 is the exact length: 21 prefix characters, 8 for AgeRange and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("AgeRange").append(')') }

    override fun fromJson(reader: JsonReader): AgeRange {
        var min: Int? = null
        var max: Int? = null
        var range: ModelRange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit null with an error naming the property, the JSON
                // key and the reader path; an absent member is reported only after the loop.
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                        reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                        reader)
                2 -> range = modelRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range",
                        "range", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent members are reported in the order min, max, range, so an object that has none of
        // them fails on min.
        return AgeRange(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            range = range ?: throw Util.missingProperty("range", "range", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AgeRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("range")
        modelRangeAdapter.toJson(writer, value.range)
        writer.endObject()
    }
}
