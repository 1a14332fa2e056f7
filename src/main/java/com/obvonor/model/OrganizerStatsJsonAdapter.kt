/*
 * Reads and writes OrganizerStats as a JSON object with two required fields, count and label,
 * using an int adapter and a non-null string adapter taken from Moshi. fromJson gathers both
 * fields into nullable locals and only then calls the constructor, so key order in the input does
 * not matter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizerStatsJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizerStats>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count",
        "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    override fun toString(): String = "GeneratedJsonAdapter(OrganizerStats)"

    /**
     * An explicit null for either field throws unexpectedNull, and an absent field throws
     * missingProperty after endObject; unknown names are skipped together with their values, and a
     * repeated name keeps the last value.
     */
    override fun fromJson(reader: JsonReader): OrganizerStats {
        var count: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizerStats(
            count = count ?: throw Util.missingProperty("count", "count", reader),
             label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * Writes both names, count before label; label reaches stringAdapter non-null because the
     * property type is non-null String.
     */
    override fun toJson(writer: JsonWriter, value_: OrganizerStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
