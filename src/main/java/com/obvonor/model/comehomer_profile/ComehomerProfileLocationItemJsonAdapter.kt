/*
 * Converts a JSON object with a single required string "title" to ComehomerProfileLocationItem and
 * back. fromJson ignores any other keys, rejects a null title immediately and reports a missing
 * one after the object ends. toJson writes only the title and throws when handed a null item.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileLocationItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<ComehomerProfileLocationItem>() {

    /**
     * With one name in the list, selectName yields 0 for "title" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String =
            buildString(50) { append("GeneratedJsonAdapter(").append("ComehomerProfileLocationItem").append(')') }

    override fun fromJson(reader: JsonReader): ComehomerProfileLocationItem {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "title" appears twice, the later string wins, because each match overwrites the
        // local.
        return ComehomerProfileLocationItem(
                title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileLocationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
