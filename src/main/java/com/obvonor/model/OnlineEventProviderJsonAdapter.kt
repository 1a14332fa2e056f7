/*
 * Converts OnlineEventProvider to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a prebuilt options table, decodes values through one shared
 * String adapter and skips unknown keys. It builds the object only after the closing brace, so key
 * order does not matter. toJson writes the three keys in a fixed order. Null is rejected in both
 * directions.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class OnlineEventProviderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineEventProvider>() {
    /**
     * The index of each name here must match the 0, 1 and 2 branches in fromJson; reordering these
     * names would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo", "guide")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The capacity 41 is the exact result length: 21 characters for the prefix, 19 for the class
     * name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OnlineEventProvider").append(')')
    }

    public override fun fromJson(reader: JsonReader): OnlineEventProvider {
        var name: String? = null
        var logo: String? = null
        var guide: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites its local, so a key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key fails only at
                // construction below.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                    "logo", reader)
                2 -> guide = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guide",
                    "guide", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object has been consumed.
        return OnlineEventProvider(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            guide = guide ?: throw Util.missingProperty("guide", "guide", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OnlineEventProvider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("guide")
        stringAdapter.toJson(writer, value_.guide)
        writer.endObject()
    }
}
