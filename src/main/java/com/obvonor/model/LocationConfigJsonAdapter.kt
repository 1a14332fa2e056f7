/*
 * Moshi JSON adapter that maps LocationConfig to and from an object with title, subtitle, latitude
 * and longitude keys. fromJson gathers values into nullable locals and skips unknown keys. Only
 * after the whole object is read does it check the required fields and call the constructor.
 * toJson writes all four keys in a fixed order. The three value adapters are resolved once from
 * the Moshi instance.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LocationConfig>() {
    /**
     * The indices of these names are what selectName returns and what the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "latitude",
            "longitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    /**
     * One Double adapter serves both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    override fun toString(): String {
        // 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "LocationConfig" and 1
        // for the closing parenthesis.
        return (36).let { capacity ->
            StringBuilder(capacity).apply {
                append("GeneratedJsonAdapter(")
                append("LocationConfig")
                append(')')
            }
        }.toString()
    }

    override fun fromJson(reader: JsonReader): LocationConfig {
        var title: String? = null
        var subtitle: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required field throws here; only subtitle accepts null.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after endObject, so the first absent key
        // in title, latitude, longitude order is the one named.
        return LocationConfig(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationConfig?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
