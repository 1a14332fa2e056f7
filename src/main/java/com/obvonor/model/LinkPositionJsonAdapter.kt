/*
 * Converts LinkPosition objects to and from JSON objects with Moshi, using five fixed keys.
 * fromJson matches each key name against a prebuilt options table to get a branch index. It
 * decodes the three text fields with one String adapter and the two coordinates with one Double
 * adapter, and builds the object only after the closing brace. toJson writes the same five keys in
 * a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkPositionJsonAdapter(moshi: Moshi) : JsonAdapter<LinkPosition>() {
    /**
     * The position of each name here sets the index that selectName returns, so "title" is 0 and
     * "longitude" is 4; reordering these names would send values into the wrong fields in
     * fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "subtitle", "radius", "latitude", "longitude")

    /**
     * The String adapter is shared by title, subtitle and radius; the trailing name only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(LinkPosition)") }

    override fun fromJson(reader: JsonReader): LinkPosition {
        var title: String? = null
        var subtitle: String? = null
        var radius: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws instead of being stored. If a key
                // appears twice, the later value overwrites the earlier one.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> radius = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                3 -> latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                4 -> longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys are required: for example, an object holding only title and radius fails
        // here on subtitle, before the later fields are checked.
        return LinkPosition(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                radius ?: throw Util.missingProperty("radius", "radius", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkPosition?) {
        // A null value is not written as JSON null, so callers that may pass null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("radius")
        stringAdapter.toJson(writer, value_.radius)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
