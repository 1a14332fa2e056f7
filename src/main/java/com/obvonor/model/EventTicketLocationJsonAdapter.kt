/*
 * Converts EventTicketLocation to and from a JSON object in which timezone is a required string,
 * while zone, coordinates and url may be absent or null. fromJson accepts the keys in any order,
 * and a repeated key keeps its last value. Only timezone can make it throw, either when its value
 * is a JSON null or when the key never appears. toJson writes all four keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventTicketLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventTicketLocation>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of("timezone", "zone",
        "coordinates", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timezone")

    /**
     * Shared by zone and url, so a JSON null or a missing key leaves either field null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "zone")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    /**
     * The capacity of 41 is 21 characters for GeneratedJsonAdapter(, plus 19 for
     * EventTicketLocation, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventTicketLocation").append(')') }

    override fun fromJson(reader: JsonReader): EventTicketLocation {
        var timezone: String? = null
        var zone: String? = null
        var coordinates: Coordinates? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
              0 -> timezone = this.stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("timezone", "timezone", reader)
              1 -> zone = this.nullableStringAdapter.fromJson(reader)
              2 -> coordinates = this.nullableCoordinatesAdapter.fromJson(reader)
              3 -> url = this.nullableStringAdapter.fromJson(reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }

        reader.endObject()
        return EventTicketLocation(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            zone = zone,
            coordinates = coordinates,
            url = url
        )
    }

    /**
     * Null optional fields go through their nullable adapters, and whether the key then appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: EventTicketLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
