/*
 * Reads and writes CTA as a JSON object with the keys target and label, both required non-null
 * strings handled by one String adapter from the supplied Moshi. fromJson fills local variables as
 * keys arrive in any order and skips unknown keys. It checks for absent keys only after the object
 * ends, while toJson always writes target then label.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CTAJsonAdapter(moshi: Moshi) : JsonAdapter<CTA>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "target")

    override fun toString(): String {
        // 25 is the exact length: 21 characters of prefix, 3 for CTA and 1 for the closing
        // parenthesis.
        val result = StringBuilder(25)
        result.append("GeneratedJsonAdapter(").append("CTA").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): CTA {
        var target: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                        "target", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CTA(
                target = target ?: throw Util.missingProperty("target", "target", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CTA?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
