/*
 * Converts EventDates to and from a JSON object of six date keys. Each value goes to the Date
 * adapter that the supplied Moshi instance provides, so the date format is set there. fromJson
 * reads keys in any order into local variables and skips unknown keys. Once the object closes, it
 * checks that start, end, location and tickets were all present. toJson writes all six keys in a
 * fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EventDatesJsonAdapter(moshi: Moshi) : JsonAdapter<EventDates>() {
    /**
     * Positions 0 to 5 in this list are the branch numbers in fromJson, so reordering one without
     * the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("start", "end", "location", "latebid", "tickets", "tickets_start")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "start")

    /**
     * Same Date type as dateAdapter; only the caller's handling differs, since null is accepted
     * for latebid and tickets_start.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "latebid")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EventDates").append(')') }

    override fun fromJson(reader: JsonReader): EventDates {
        var start: Date? = null
        var end: Date? = null
        var location: Date? = null
        var latebid: Date? = null
        var tickets: Date? = null
        var ticketsSellingStart: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a key such as venue returns -1 and its whole value is skipped,
            // including nested objects. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> start = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                    "start", reader)
                1 -> end = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
                    "end", reader)
                2 -> location = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location", "location", reader)
                3 -> latebid = this.nullableDateAdapter.fromJson(reader)
                4 -> tickets = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tickets", "tickets", reader)
                5 -> ticketsSellingStart = this.nullableDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing required key is reported only here, after endObject, so an object lacking end
        // fails even if every other key parsed.
        return EventDates(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            location = location ?: throw Util.missingProperty("location", "location",
                    reader),
            latebid = latebid,
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
            ticketsSellingStart = ticketsSellingStart
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        this.dateAdapter.toJson(writer, value_.start)
        writer.name("end")
        this.dateAdapter.toJson(writer, value_.end)
        writer.name("location")
        this.dateAdapter.toJson(writer, value_.location)
        writer.name("latebid")
        this.nullableDateAdapter.toJson(writer, value_.latebid)
        writer.name("tickets")
        this.dateAdapter.toJson(writer, value_.tickets)
        writer.name("tickets_start")
        this.nullableDateAdapter.toJson(writer, value_.ticketsSellingStart)
        writer.endObject()
    }
}
