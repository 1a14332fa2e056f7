/*
 * Maps Queues to and from a JSON object whose male and female keys each hold an EventQueue. Both
 * properties are required and have no defaults, so fromJson calls the constructor directly without
 * a mask. It throws if either key is missing or null, and it skips unknown keys.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QueuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Queues>() {
    private val options: JsonReader.Options = JsonReader.Options.of("male", "female")

    /**
     * One adapter instance serves both keys because they share the EventQueue type.
     */
    private val eventQueueAdapter: JsonAdapter<EventQueue> =
            moshi.adapter<EventQueue>(EventQueue::class.java, emptySet(), "male")

    /**
     * 28 equals the 21-character prefix, 6 for Queues and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Queues").append(')') }

    override fun fromJson(reader: JsonReader): Queues? {
        var male: EventQueue? = null
        var female: EventQueue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> male = eventQueueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("male",
                        "male", reader)

                1 -> female = eventQueueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("female",
                        "female", reader)

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and the presence checks run only after the whole
        // object has been consumed.
        return Queues(
                male ?: throw Util.missingProperty("male", "male", reader),
                female ?: throw Util.missingProperty("female", "female", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Queues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("male")
        eventQueueAdapter.toJson(writer, value_.male)
        writer.name("female")
        eventQueueAdapter.toJson(writer, value_.female)
        writer.endObject()
    }
}
