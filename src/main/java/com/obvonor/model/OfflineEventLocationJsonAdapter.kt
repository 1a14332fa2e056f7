/*
 * Converts OfflineEventLocation to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables by matching them against one options table, and builds the object
 * only after the JSON object closes. toJson writes all seven keys in a fixed order. Delegate
 * adapters for strings, nullable strings and Coordinates are taken from the Moshi instance at
 * construction and reused for every call.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfflineEventLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfflineEventLocation>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * "timezone" up to 6 for "intercom", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone", "zone", "coordinates",
        "address", "details", "additional_details", "intercom")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timezone")

    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
        emptySet(), "coordinates")

    /**
     * One adapter serves all four optional strings, and a JSON null yields Kotlin null instead of
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("OfflineEventLocation").append(')') }

    override fun fromJson(reader: JsonReader): OfflineEventLocation {
        var timezone: String? = null
        var zone: String? = null
        var coordinates: Coordinates? = null
        var address: String? = null
        var details: String? = null
        var additionalDetails: String? = null
        var intercom: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field given an explicit JSON null fails at once, naming the key and
                // reader path. A key that is absent is caught only after the loop ends.
                0 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                        "timezone", reader)
                1 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone",
                        reader)
                2 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
                        "coordinates", reader)
                3 -> address = nullableStringAdapter.fromJson(reader)
                4 -> details = nullableStringAdapter.fromJson(reader)
                5 -> additionalDetails = nullableStringAdapter.fromJson(reader)
                6 -> intercom = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is consumed together with its whole value, nested or not, so
                    // extra fields in the input don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key throws here, while missing optional keys simply stay null. If a
        // key appears twice, the last value read wins, because each branch overwrites its local
        // variable.
        return OfflineEventLocation(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            address = address,
            details = details,
            additional_details = additionalDetails,
            intercom = intercom
        )
    }

    /**
     * Every key is named even when its optional value is null. The null goes to the nullable
     * adapter, and the writer's own null handling decides what finally appears.
     */
    override fun toJson(writer: JsonWriter, value_: OfflineEventLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("additional_details")
        nullableStringAdapter.toJson(writer, value_.additional_details)
        writer.name("intercom")
        nullableStringAdapter.toJson(writer, value_.intercom)
        writer.endObject()
    }
}
