/*
 * Reads and writes a Background as a JSON object with the string keys "url" and "color", using one
 * String adapter for both. fromJson accepts the keys in any order and skips unknown keys together
 * with their values. It throws if either key is absent or null. toJson writes url, then color.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<Background>() {
    /**
     * Index 0 maps to url and index 1 maps to color in fromJson's when, so this list and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = "GeneratedJsonAdapter(Background)"

    override fun fromJson(reader: JsonReader): Background {
        var url: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> color = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("color", "color", reader)
                -1 -> reader.skipName()
                    .also {
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        return Background(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    /**
     * Passing a null Background throws here. Callers that need null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Background?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
