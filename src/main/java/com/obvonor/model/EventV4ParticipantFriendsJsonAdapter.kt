/*
 * Reads and writes EventV4ParticipantFriends as a JSON object with the keys counter and preview.
 * fromJson gathers each key into a nullable local while walking the object and constructs the
 * result only after endObject. toJson writes both keys in order. Both keys are required, and
 * neither may be JSON null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventV4ParticipantFriendsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventV4ParticipantFriends>() {

    /**
     * selectName returns 0 for counter and 1 for preview, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("counter",
            "preview")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "counter")

    /**
     * The parameterized List<BaseComehomer> type lets Moshi resolve an element adapter for the
     * preview array.
     */
    private val listOfBaseComehomerAdapter: JsonAdapter<List<BaseComehomer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseComehomer::class.java), emptySet(), "preview")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EventV4ParticipantFriends").append(')')
    }

    override fun fromJson(reader: JsonReader): EventV4ParticipantFriends {
        var counter: Int? = null
        var preview: List<BaseComehomer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null from either field adapter throws immediately, even if a valid value for that
            // key was read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    counter = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("counter", "counter", reader)
                }
                1 -> {
                    preview = listOfBaseComehomerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("preview", "preview", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen is still null here and raises a missing-property error.
        return EventV4ParticipantFriends(
                counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
                preview = preview ?: throw Util.missingProperty("preview", "preview", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventV4ParticipantFriends?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("counter")
        intAdapter.toJson(writer, value.counter)
        writer.name("preview")
        listOfBaseComehomerAdapter.toJson(writer, value.preview)
        writer.endObject()
    }
}
