/*
 * Maps MangopayCheckoutInfoEvent to and from a JSON object with the keys id, dates, title, zone
 * and line. fromJson collects each key into a local nullable in any order, hands dates and line to
 * the adapters Moshi supplies for those types, and constructs the event once the object ends. id,
 * dates, title and line are required and non-null, and zone alone may be absent or null. toJson
 * writes all five keys in the fixed order id, dates, title, zone, line.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@ExperimentalStdlibApi
class MangopayCheckoutInfoEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MangopayCheckoutInfoEvent>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "dates", "title", "zone", "line")

    /**
     * Shared by id and title, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val mangopayCheckoutInfoEventDatesAdapter:
            JsonAdapter<MangopayCheckoutInfoEventDates> =
            moshi.adapter<MangopayCheckoutInfoEventDates>(MangopayCheckoutInfoEventDates::class.java,
                    emptySet(), "dates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "zone")

    private val lineAdapter: JsonAdapter<Line> = moshi.adapter<Line>(Line::class.java, emptySet(),
            "line")

    override fun toString(): String =
            buildString(47) {
                append("GeneratedJsonAdapter(").append("MangopayCheckoutInfoEvent").append(')')
            }

    override fun fromJson(reader: JsonReader): MangopayCheckoutInfoEvent {
        reader.beginObject()
        var id: String? = null
        var dates: MangopayCheckoutInfoEventDates? = null
        var title: String? = null
        var zone: String? = null
        var line: Line? = null
        while (reader.hasNext()) {
            // The index follows the options list: 0 is id, 1 dates, 2 title, 3 zone, 4 line, and
            // -1 is any other key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                          reader)
                }
                1 -> {
                    dates = mangopayCheckoutInfoEventDatesAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("dates", "dates", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                          "title", reader)
                }
                3 -> {
                    // There is no null check here: a JSON null for zone is stored as null, and a
                    // missing zone also leaves it null, so the constructor receives null in both
                    // cases.
                    zone = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    line = lineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line",
                          "line", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties that are still null at this point were never present in the object
        // and raise missingProperty, while zone passes through unchecked.
        return MangopayCheckoutInfoEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            zone = zone,
            line = line ?: throw Util.missingProperty("line", "line", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MangopayCheckoutInfoEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dates")
        mangopayCheckoutInfoEventDatesAdapter.toJson(writer, value_.dates)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // zone is always named, but when its value is null, whether the pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)
        writer.name("line")
        lineAdapter.toJson(writer, value_.line)
        writer.endObject()
    }
}
