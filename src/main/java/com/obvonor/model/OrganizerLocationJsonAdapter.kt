/*
 * Reads and writes OrganizerLocation as a two-key JSON object. fromJson collects zone and city
 * into nullable locals while walking the object in any key order and skipping unknown keys. It
 * constructs the value after endObject, so that missing keys can be reported by name. toJson emits
 * zone and then city through the same String adapter.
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
public class OrganizerLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizerLocation>() {
    /**
     * Positions 0 and 1 map to zone and city in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zone", "city")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "zone")

    /**
     * 39 equals the result length: 21 for the prefix, 17 for the class name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrganizerLocation").append(')')
    }

    public override fun fromJson(reader: JsonReader): OrganizerLocation {
        var zone: String? = null
        var city: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately, whereas omitting the key fails at construction
                // below.
                0 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone",
                    "zone", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizerLocation(
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrganizerLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
