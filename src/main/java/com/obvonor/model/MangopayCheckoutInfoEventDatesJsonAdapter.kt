/*
 * Converts MangopayCheckoutInfoEventDates to and from a JSON object with the keys start, end and
 * timezone. fromJson reads the keys in any order into local nullables and builds the data class
 * only after the object closes. toJson writes the three keys in a fixed order. Date values go
 * through the Date adapter obtained from the Moshi instance, so their JSON form depends on what
 * that instance has registered.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@ExperimentalStdlibApi
class MangopayCheckoutInfoEventDatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MangopayCheckoutInfoEventDates>() {

    /**
     * selectName returns the index of a key in this list, so the when branches 0, 1 and 2 must
     * stay in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("start", "end", "timezone")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "start")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "timezone")

    override fun toString(): String =
            buildString(52) {
                append("GeneratedJsonAdapter(").append("MangopayCheckoutInfoEventDates").append(')')
            }

    override fun fromJson(reader: JsonReader): MangopayCheckoutInfoEventDates {
        reader.beginObject()
        var start: Date? = null
        var end: Date? = null
        var timezone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a repeated key simply
                    // overwrites the earlier value.
                    start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                          "start", reader)
                }
                1 -> {
                    end = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                          reader)
                }
                2 -> {
                    timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                          "timezone", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the reader moves past the key and its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the closing brace, and each missing one raises
        // missingProperty.
        return MangopayCheckoutInfoEventDates(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader), 
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MangopayCheckoutInfoEventDates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        dateAdapter.toJson(writer, value_.start)
        writer.name("end")
        dateAdapter.toJson(writer, value_.end)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}
