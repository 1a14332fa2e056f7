/*
 * Reads and writes a Location as a JSON object holding two numbers, latitude and longitude.
 * fromJson matches each key against a fixed name table, decodes the values through one shared
 * Double adapter and builds the Location once the object is closed. toJson writes both keys in
 * that order. Null or absent coordinates raise exceptions rather than falling back to defaults.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {

    /**
     * selectName yields 0 for latitude, 1 for longitude and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(Location)")
        }

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }

                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }

                -1 -> {
                    // After selectName returns -1 the unmatched name is still pending, so it is
                    // skipped before its value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appears leaves its variable null, so {"latitude": 1.5} fails here with
        // a missing-property error naming longitude.
        return with(Location.CREATOR) {
            Location(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.endObject()
    }
}
