/*
 * Converts a ComehomerProfileStat to and from a JSON object with the keys "type" and "value",
 * using Moshi delegate adapters for the enum and the integer. fromJson accepts the keys in any
 * order, skips unknown ones and needs both keys present. toJson writes type first, then value.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileStatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComehomerProfileStat>() {
    /**
     * Index 0 is "type" and 1 is "value", and any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val comehomerProfileStatTypeAdapter: JsonAdapter<ComehomerProfileStatType> =
        moshi.adapter(ComehomerProfileStatType::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(ComehomerProfileStat)"

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): ComehomerProfileStat {
        var type: ComehomerProfileStatType? = null
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = comehomerProfileStatTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)

                // A repeated "value" key keeps the last one read, so {"value":1,"value":3} yields
                // 3.
                1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building happens after endObject, so a missing key is only detected once the whole
        // object has been read.
        return ComehomerProfileStat(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComehomerProfileStat?) {
        // Null must be handled by a nullSafe wrapper, because this adapter only writes objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileStatTypeAdapter.toJson(writer, value.type)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
