/*
 * Reads and writes RescheduleEventBody as a JSON object whose four keys, date, from, to and
 * reason, all hold non-null strings handled by one shared String adapter. fromJson skips unknown
 * keys but fails on any explicit null or missing key. toJson writes the four keys in a fixed
 * order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RescheduleEventBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RescheduleEventBody>() {

    /**
     * The positions in this list are the case numbers 0 to 3 used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "from", "to", "reason")

    /**
     * A single non-nullable String adapter is reused for all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): RescheduleEventBody? {
        reader.beginObject()
        var date: String? = null
        var from: String? = null
        var to: String? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null at once, and a duplicate key
                // overwrites the earlier value.
                0 -> date =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                                "date", reader)
                1 -> from =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                                "from", reader)
                2 -> to =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                                reader)
                3 -> reason =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                                "reason", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written, so an empty object {} fails with
        // missingProperty for date before the other fields are checked.
        return RescheduleEventBody(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader),
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RescheduleEventBody?) {
        // Null values are refused here, so callers that need them wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(41) {
                append("GeneratedJsonAdapter(").append("RescheduleEventBody").append(')')
            }
}
