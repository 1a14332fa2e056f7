/*
 * Converts EventTicketDates to and from a JSON object with the keys start, end and location. One
 * Date adapter, taken from the Moshi instance, reads and writes all three values. fromJson accepts
 * the keys in any order and holds each value in a local nullable. It then builds the object and
 * throws if any key is missing or holds null. toJson writes the three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class EventTicketDatesJsonAdapter(moshi: Moshi) : JsonAdapter<EventTicketDates>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "location")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "start")

    /**
     * The capacity of 38 equals the text's length: 21 characters for GeneratedJsonAdapter(, 16 for
     * EventTicketDates and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventTicketDates").append(')') }

    override fun fromJson(reader: JsonReader): EventTicketDates {
        var start: Date? = null
      var end: Date? = null
      var location: Date? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the key's index in options, so branches 0 to 2 must follow the order
        // of the Options.of arguments; an unknown key returns -1.
        when (reader.selectName(this.options)) {
          0 -> start = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
              "start", reader)
          1 -> end = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
              reader)
          2 -> location = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return EventTicketDates(
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end ?: throw Util.missingProperty("end", "end", reader),
          location = location ?: throw Util.missingProperty("location", "location", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: EventTicketDates?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("end")
        dateAdapter.toJson(writer, value.end)
        writer.name("location")
        dateAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
