/*
 * Reads and writes EventCardUsers as a JSON object with the keys label and avatars, using a String
 * adapter and a List<String> adapter fetched once from Moshi. fromJson accepts the two keys in any
 * order, skips all other keys, and builds the object only after both have been seen. toJson always
 * writes both keys.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventCardUsersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCardUsers>() {
    /**
     * Index 0 is label and index 1 is avatars, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "avatars")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "avatars")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EventCardUsers").append(')') }

    override fun fromJson(reader: JsonReader): EventCardUsers {
        var label: String? = null
        var avatars: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key keeps its
            // last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = this.stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    // An empty array is accepted and gives an empty list; only null or a missing
                    // key fails.
                    avatars = this.listOfStringAdapter.fromJson(reader)
                    if (avatars == null) {
                        throw Util.unexpectedNull("avatars", "avatars", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A missing label is reported before a missing avatars key, e.g. {} reports label.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (avatars == null) {
            throw Util.missingProperty("avatars", "avatars", reader)
        }

        return EventCardUsers(label, avatars)
    }

    override fun toJson(writer: JsonWriter, value: EventCardUsers?) {
        // Throws for a null value; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("avatars")
        this.listOfStringAdapter.toJson(writer, value.avatars)
        writer.endObject()
    }
}
