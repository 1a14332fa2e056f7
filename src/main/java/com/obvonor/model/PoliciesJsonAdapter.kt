/*
 * Converts Policies to and from JSON with two optional boolean keys. Reading keeps whatever value
 * each key carries, and writing emits both keys.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PoliciesJsonAdapter(moshi: Moshi) : JsonAdapter<Policies>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profiling",
        "marketing"
    )

    /**
     * One adapter for nullable Booleans serves both fields. The "profiling" name passed here only
     * labels the lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, setOf(),
            "profiling"
        )

    override fun fromJson(reader: JsonReader): Policies {
        var profiling: Boolean? = null
        var marketing: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted as is, and a key that is absent leaves the field null.
                // Neither case throws, unlike the required-field adapters.
                0 -> profiling = nullableBooleanAdapter.fromJson(reader)
                1 -> marketing = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the options are skipped together with their values, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Policies(
            profiling = profiling,
            marketing = marketing
        )
    }

    override fun toJson(writer: JsonWriter, value: Policies?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profiling")
        // A null flag is handed to the nullable adapter rather than left out here. Whether the key
        // appears in the output is up to that adapter and the writer.
        nullableBooleanAdapter.toJson(writer, value.profiling)
        writer.name("marketing")
        nullableBooleanAdapter.toJson(writer, value.marketing)
        writer.endObject()
    }

    /**
     * A capacity of 30 equals the length of the appended text.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Policies)") }
}
