/*
 * Converts AutoJoinResponse to and from a JSON object with the keys "user" and "event", passing
 * each value to the User or Event adapter obtained from Moshi. Reading accepts the keys in any
 * order and skips unknown keys, but both keys must be present and non-null. Writing emits user
 * first, then event.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoJoinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoJoinResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "event")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java,
        emptySet(), "user")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java,
        emptySet(), "event")

    override fun toString(): String = "GeneratedJsonAdapter(AutoJoinResponse)"

    override fun fromJson(reader: JsonReader): AutoJoinResponse {
        var user: User? = null
        var event: Event? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // either key throws at once.
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user", "user", reader)
                1 -> event = eventAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("event", "event", reader)
                -1 -> reader.skipName()
                    .also {
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after the whole object has been consumed.
        return AutoJoinResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoJoinResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }
}
