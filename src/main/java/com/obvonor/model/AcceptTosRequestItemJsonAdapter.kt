/*
 * Reads and writes one AcceptTosRequestItem as a JSON object whose members key and version are
 * both required. fromJson collects the members into nullable locals in whatever order they appear,
 * then builds the item only once the object is closed. toJson writes key, then version. The
 * TosType and String adapters are taken from the Moshi instance passed to the constructor.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcceptTosRequestItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptTosRequestItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "version")

    private val tosTypeAdapter: JsonAdapter<TosType> = moshi.adapter(TosType::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    /**
     * Capacity 42 equals the built string's length: 21 prefix characters, 20 for the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AcceptTosRequestItem").append(')') }

    override fun fromJson(reader: JsonReader): AcceptTosRequestItem {
        var type: TosType? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for key fails here at once, with an error naming property
                    // type and JSON name key; an absent key is caught only after the loop.
                    type = tosTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "key", reader)
                }
                1 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in declaration order, so if both are absent the error
        // reports type.
        return AcceptTosRequestItem(
            type = type ?: throw Util.missingProperty("type", "key", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptTosRequestItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        tosTypeAdapter.toJson(writer, value.type)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
