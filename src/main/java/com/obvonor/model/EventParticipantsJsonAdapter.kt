/*
 * Maps EventParticipants to and from a JSON object with the keys counter and preview. Delegate
 * adapters for Int and List<Participant> are obtained once from Moshi. fromJson feeds each
 * recognized key's value to its delegate and skips other keys. It builds the object only when both
 * keys were seen with non-null values. toJson writes counter, then preview.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventParticipantsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventParticipants>() {
    /**
     * Branch numbers in fromJson are positions in this list: 0 is counter, 1 is preview.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("counter", "preview")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "counter"
    )

    private val listOfParticipantAdapter: JsonAdapter<List<Participant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Participant::class.java),
        emptySet(),
        "preview"
    )

    /**
     * 39 is the exact label length: 20 + 1 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("EventParticipants").append(')')
    }

    override fun fromJson(reader: JsonReader): EventParticipants {
        var counter: Int? = null
        var preview: List<Participant>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counter",
                    "counter", reader)
                // An empty JSON array is accepted as an empty list; only null fails here.
                1 -> preview = listOfParticipantAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("preview", "preview", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check ties counter to the size of preview; the two are read independently.
        return EventParticipants(
            counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventParticipants?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("counter")
        intAdapter.toJson(writer, value_.counter)
        writer.name("preview")
        listOfParticipantAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }
}
