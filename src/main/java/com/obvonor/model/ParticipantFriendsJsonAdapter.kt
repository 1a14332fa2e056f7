/*
 * Maps ParticipantFriends to and from a JSON object that holds an int count and an avatars array
 * of strings. The list adapter is built from a parameterized List<String> type so that Moshi can
 * resolve the element adapter. fromJson collects both fields before constructing, and toJson
 * writes them back in the same order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParticipantFriendsJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantFriends>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count",
        "avatars")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * Types.newParameterizedType keeps the String element type, which the plain List class would
     * lose to erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "avatars")

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantFriends)"

    /**
     * Both fields are required: an explicit null throws unexpectedNull, and an absent one throws
     * missingProperty after the object closes. An empty array is accepted as an empty list, and a
     * repeated name keeps the last value.
     */
    override fun fromJson(reader: JsonReader): ParticipantFriends {
        var count: Int? = null
        var avatars: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                1 -> {
                    avatars = listOfStringAdapter.fromJson(reader)
                    if (avatars == null) {
                        throw Util.unexpectedNull("avatars", "avatars", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParticipantFriends(
            count = count ?: throw Util.missingProperty("count", "count", reader),
             avatars = avatars ?: throw Util.missingProperty("avatars", "avatars", reader)
        )
    }

    /**
     * Writes count, then avatars; the list goes straight to the list adapter, which emits it as a
     * JSON array.
     */
    override fun toJson(writer: JsonWriter, value_: ParticipantFriends?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("avatars")
        listOfStringAdapter.toJson(writer, value_.avatars)
        writer.endObject()
    }
}
