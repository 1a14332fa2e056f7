/*
 * Converts EventQueue to and from a JSON object with the integer keys available, total and sold.
 * One int adapter from the Moshi instance serves all three fields in both directions. Reading
 * takes keys in any order and ignores unknown ones. It fails if any of the three is null or
 * absent. Writing always emits all three.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventQueueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventQueue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available", "total", "sold")

    /**
     * Shared by all three fields, though the name passed is available.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "available")

    /**
     * 32 = 21 for the prefix + 10 for EventQueue + 1 for the closing paren.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EventQueue").append(')') }

    override fun fromJson(reader: JsonReader): EventQueue {
        // Each count starts as null, so a key absent from the JSON can be told apart from a real
        // 0.
        var available: Int? = null
        var total: Int? = null
        var sold: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
                        "available", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                2 -> sold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sold", "sold",
                        reader)
                -1 -> {
                    // For -1 the name is still unread, so skipName must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventQueue(
            available = available ?: throw Util.missingProperty("available", "available",
                    reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            sold = sold ?: throw Util.missingProperty("sold", "sold", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventQueue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        intAdapter.toJson(writer, value_.available)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("sold")
        intAdapter.toJson(writer, value_.sold)
        writer.endObject()
    }
}
