/*
 * Converts Interest values to and from JSON objects with the keys "id", "label" and "icon". Each
 * field is read and written through an adapter taken from Moshi. fromJson collects the fields into
 * nullable locals in whatever order they arrive, skips unknown keys, and checks the required
 * fields only after endObject. id and label must be present and non-null, while icon may be null
 * or absent. toJson writes the three keys in the fixed order id, label, icon.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<com.obvonor.model.Interest>() {
    /**
     * Index order must match the when branches: 0 id, 1 label, 2 icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "icon")

    /**
     * The id local is nullable (Int?) so that a missing id can be told apart from any real value,
     * including 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "label")

    /**
     * Nullable so that a JSON null icon decodes to null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "icon")

    override fun toString(): String {
        // 30 is the exact length of "GeneratedJsonAdapter(Interest)": 21 + 8 + 1.
        val result: StringBuilder = StringBuilder(30)
        result.append("GeneratedJsonAdapter(").append("Interest").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): com.obvonor.model.Interest {
        var id: Int? = null
        var label: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, its later value overwrites the earlier one.
                0 -> id = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> label = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
                // An explicit null and a missing icon both leave icon as null.
                2 -> icon = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are skipped, so extra fields in the input do
                    // not cause failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"x"} throws missingProperty for id here, after the whole object
        // has been read.
        return com.obvonor.model.Interest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.obvonor.model.Interest?) {
        if (value_ == null) {
            // A null Interest is rejected; wrapping this adapter with nullSafe lets nulls be
            // written instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("icon")
        // icon is handed to the nullable adapter even when it is null.
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
