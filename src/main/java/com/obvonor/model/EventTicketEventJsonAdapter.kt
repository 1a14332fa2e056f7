/*
 * Converts between JSON objects and EventTicketEvent values for Moshi, and all seven keys are
 * required. Each key is handed to a sub-adapter that is fetched once from the Moshi instance at
 * construction, and stringAdapter serves both id and title. fromJson collects the fields into
 * nullable locals while it scans keys in any order. It builds the object only after endObject, so
 * a missing key fails only once the whole object has been read. toJson writes the keys back in the
 * order of the options list.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventTicketEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventTicketEvent>() {

    /**
     * The positions in this list are the indices selectName returns and the when branches in
     * fromJson match, so reordering it without renumbering those branches would send values to the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "line",
        "title",
        "dates",
        "status",
        "covers",
        "location",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val lineAdapter = moshi.adapter<Line>(Line::class.java, emptySet(), "line")
    private val eventTicketDatesAdapter =
        moshi.adapter<EventTicketDates>(EventTicketDates::class.java, emptySet(), "dates")
    /**
     * Status is kept as a plain Int with no range check, so any integer the reader accepts goes
     * straight into the result.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "status")
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "covers"
        )
    private val eventTicketLocationAdapter =
        moshi.adapter<EventTicketLocation>(EventTicketLocation::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): EventTicketEvent {
        // Each field starts as null so that null after the loop means the key never appeared; a
        // key that was present with a JSON null has already thrown inside the loop.
        var id: String? = null
        var line: Line? = null
        var title: String? = null
        var dates: EventTicketDates? = null
        var status: Int? = null
        var covers: List<String>? = null
        var location: EventTicketLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> line = lineAdapter.fromJson(reader) ?: throw unexpectedNull("line", "line", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                3 -> dates = eventTicketDatesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dates", "dates", reader)
                4 -> status = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                5 -> covers = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("covers", "covers", reader)
                6 -> location = eventTicketLocationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("location", "location", reader)
                -1 -> {
                    // An unknown key, for example an extra "venue" entry, gets -1, and both its
                    // name and its whole value, nested objects included, are skipped so the reader
                    // lines up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in declaration order, so if both id and title are absent the
        // error names id.
        return EventTicketEvent(
            id = id ?: throw missingProperty("id", "id", reader),
            line = line ?: throw missingProperty("line", "line", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            dates = dates ?: throw missingProperty("dates", "dates", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            covers = covers ?: throw missingProperty("covers", "covers", reader),
            location = location ?: throw missingProperty("location", "location", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EventTicketEvent?) {
        // A null top-level value is refused outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("line")
        lineAdapter.toJson(writer, value.line)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("dates")
        eventTicketDatesAdapter.toJson(writer, value.dates)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("covers")
        listOfStringAdapter.toJson(writer, value.covers)
        writer.name("location")
        eventTicketLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventTicketEvent").append(')')
    }
}
