/*
 * Converts HostBonus to and from a JSON object with title, image, subtitle and target keys, using
 * string adapters from the given Moshi. Since HostBonus declares no default values, fromJson
 * collects each recognised value into a local and then calls the constructor directly, with no
 * mask or reflection.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostBonusJsonAdapter(moshi: Moshi) : JsonAdapter<HostBonus>() {
    /**
     * Positions 0 to 3 here are the cases in fromJson; unknown names give -1 and are skipped with
     * their value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "image", "subtitle", "target")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "target")

    override fun fromJson(reader: JsonReader): HostBonus {
        var maskReceiver: String? = null
        var maskValue: String? = null
        var maskValue0: String? = null
        var maskValue1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The three non-null fields reject an explicit JSON null here, while an absent
                    // key fails only after the whole object is read.
                    maskReceiver = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                }
                1 -> {
                    maskValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)

                }
                2 -> {
                    maskValue0 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                }
                3 -> {
                    // target accepts JSON null, and a missing target key also leaves it null.
                    maskValue1 = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Checks run in constructor argument order, so with both title and image missing the error
        // names title.
        @Suppress("CAST_NEVER_SUCCEEDS")
        return HostBonus(
            title = maskReceiver ?: throw Util.missingProperty("title", "title", reader),
            image = maskValue ?: throw Util.missingProperty("image", "image", reader),
            subtitle = maskValue0 ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            target = maskValue1
        )
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() wraps the adapter for that.
     */
    override fun toJson(writer: JsonWriter, value_: HostBonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)

        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)

        writer.endObject()
    }

    /**
     * 31 is the length of GeneratedJsonAdapter(HostBonus).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HostBonus").append(')')
    }
}
