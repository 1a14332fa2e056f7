/*
 * Converts ChatIdAndGroup values to and from JSON objects with the keys chat_id and group_id.
 * fromJson reads keys in any order and skips unknown ones. It fails if either value is null or
 * missing. toJson writes both keys in the order chat_id, then group_id.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatIdAndGroupJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ChatIdAndGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "group_id")

    /**
     * This one adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "chat_id")

    override fun toString(): String = "GeneratedJsonAdapter(ChatIdAndGroup)"

    override fun fromJson(reader: JsonReader): ChatIdAndGroup {
        var chat_id: String? = null
        var group_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull, while a missing key fails later
                // with missingProperty.
                0 -> chat_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat_id",
                    "chat_id", reader)
                1 -> group_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_id",
                    "group_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"group_id":"g","chat_id":"c","x":1} builds ChatIdAndGroup("c", "g"), and
        // the unknown x is skipped.
        return ChatIdAndGroup(
                chat_id = chat_id ?: throw Util.missingProperty("chat_id", "chat_id", reader),
                group_id = group_id ?: throw Util.missingProperty("group_id", "group_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatIdAndGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value_.chat_id)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.group_id)
        writer.endObject()
    }
}
