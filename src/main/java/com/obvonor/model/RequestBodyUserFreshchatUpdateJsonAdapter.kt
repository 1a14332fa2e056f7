/*
 * Reads and writes RequestBodyUserFreshchatUpdate as a JSON object with one required string key,
 * id, and skips any other keys while reading.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestBodyUserFreshchatUpdateJsonAdapter(moshi: Moshi) :
        JsonAdapter<RequestBodyUserFreshchatUpdate>() {
    /**
     * This is the only key recognised; selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String {
        // A capacity of 52 is the 21-character prefix, the 30-character type name and one
        // parenthesis.
        return StringBuilder(52)
                .append("GeneratedJsonAdapter(").append("RequestBodyUserFreshchatUpdate")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RequestBodyUserFreshchatUpdate? {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws unexpectedNull, and a later duplicate id replaces an
                // earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
            }
        }
        reader.endObject()
        // id can still be null here only when the key never appeared, and in that case
        // missingProperty is raised.
        return RequestBodyUserFreshchatUpdate(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestBodyUserFreshchatUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
