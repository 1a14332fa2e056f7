/*
 * Converts Images values to and from JSON objects with the keys "background" and "foreground",
 * passing each field's value to an adapter that the given Moshi instance supplies at construction.
 * fromJson accepts the keys in any order by matching them against options by index, skips unknown
 * keys, and builds Images only after the closing brace. A repeated key keeps its last value.
 * toJson always writes background before foreground.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<com.obvonor.model.Images>() {
    /**
     * Index order here must match the branches in fromJson: 0 is "background" and 1 is
     * "foreground".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "foreground")

    /**
     * Nullable adapter, so a JSON null for background is accepted and stored as null.
     */
    private val nullableBackgroundAdapter: JsonAdapter<Background?> = moshi.adapter<Background?>(Background::class.java, emptySet(), "background")

    /**
     * Non-null adapter for the required foreground.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "foreground")

    override fun toString(): String {
        // 28 is the exact length of "GeneratedJsonAdapter(Images)": 21 + 6 + 1.
        val result: StringBuilder = StringBuilder(28)
        result.append("GeneratedJsonAdapter(").append("Images").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): com.obvonor.model.Images {
        var background: com.obvonor.model.Background? = null
        var foreground: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> background = this.nullableBackgroundAdapter.fromJson(reader)
                // An explicit null fails here with unexpectedNull; a key that is absent fails
                // later with missingProperty.
                1 -> foreground = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("foreground", "foreground", reader)
                -1 -> {
                    // -1 means the name is not in options, so both the name and its value are
                    // consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only foreground is required; a missing background stays null.
        return com.obvonor.model.Images(
                background = background,
                foreground = foreground ?: throw Util.missingProperty("foreground", "foreground", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.obvonor.model.Images?) {
        if (value_ == null) {
            // The null check comes first because every write below reads fields of value_.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        this.nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("foreground")
        this.stringAdapter.toJson(writer, value_.foreground)
        writer.endObject()
    }
}
