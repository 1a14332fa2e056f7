/*
 * Converts EventCosts to and from a JSON object with the keys tickets, service and
 * tickets_starting_from. Reading walks the object once, matches each key against a fixed options
 * table and keeps values in local variables. It builds the result only after the closing brace, so
 * tickets and service are required and the starting price is optional. Writing emits the three
 * keys in that same order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventCostsJsonAdapter(moshi: Moshi) : JsonAdapter<EventCosts>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tickets",
        "service", "tickets_starting_from")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "tickets")

    /**
     * Boxed Float type, so the optional starting price can come back as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "ticketsStartingFrom")


    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EventCosts").append(')') }

    override fun fromJson(reader: JsonReader): EventCosts {
        var tickets: Float? = null
        var service: Float? = null
        var ticketsStartingFrom: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails here and names the field,
                // rather than failing later as a missing property.
                0 -> tickets = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets", "tickets", reader)
                1 -> service = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service", reader)
                2 -> ticketsStartingFrom = this.nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventCosts(
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
            service = service ?: throw Util.missingProperty("service", "service", reader),
            ticketsStartingFrom = ticketsStartingFrom
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventCosts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        this.floatAdapter.toJson(writer, value_.tickets)
        writer.name("service")
        this.floatAdapter.toJson(writer, value_.service)
        writer.name("tickets_starting_from")
        this.nullableFloatAdapter.toJson(writer, value_.ticketsStartingFrom)
        writer.endObject()
    }
}
