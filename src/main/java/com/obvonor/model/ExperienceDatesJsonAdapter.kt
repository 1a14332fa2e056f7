/*
 * Converts ExperienceDates to and from a JSON object that holds two required dates, start and end,
 * both handled by one Date adapter from the Moshi instance. fromJson accepts the keys in any order
 * and skips unknown ones. A null value throws at once, but a missing key throws only after the
 * object is closed, when the result is built.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused")
class ExperienceDatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExperienceDates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "start")

    /**
     * The capacity of 37 is 21 for GeneratedJsonAdapter(, 15 for ExperienceDates and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ExperienceDates").append(')') }

    override fun fromJson(reader: JsonReader): ExperienceDates {
        var start: Date? = null
        var end: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
              0 -> start = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                  "start", reader)
              1 -> end = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                  reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        return ExperienceDates(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExperienceDates?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("end")
        dateAdapter.toJson(writer, value.end)
        writer.endObject()
    }
}
