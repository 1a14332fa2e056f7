/*
 * Reads and writes EventOrganizers as a JSON object with the keys rating and hosts. fromJson
 * collects each recognized key into a local and skips unrecognized ones. After the object ends, it
 * requires both values to be present. toJson emits rating before hosts. The double and list
 * delegates are resolved once from Moshi and reused for every call.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventOrganizersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventOrganizers>() {
    /**
     * Index 0 must stay rating and index 1 hosts to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "hosts")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "rating"
    )

    private val listOfCompactOrganizerAdapter: JsonAdapter<List<CompactOrganizer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CompactOrganizer::class.java),
        emptySet(),
        "hosts"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("EventOrganizers").append(')')
    }

    override fun fromJson(reader: JsonReader): EventOrganizers {
        var rating: Double? = null
        var hosts: List<CompactOrganizer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for either key throws unexpectedNull immediately, without waiting
                // for the missing-property check after the loop.
                0 -> rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                    "rating", reader)
                1 -> hosts = listOfCompactOrganizerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hosts", "hosts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rating":4.5,"extra":1} sets rating, skips extra, then throws missingProperty
        // for hosts at this point.
        return EventOrganizers(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            hosts = hosts ?: throw Util.missingProperty("hosts", "hosts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventOrganizers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("hosts")
        listOfCompactOrganizerAdapter.toJson(writer, value_.hosts)
        writer.endObject()
    }
}
