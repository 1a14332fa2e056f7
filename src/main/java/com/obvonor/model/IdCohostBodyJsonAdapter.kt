/*
 * Moshi adapter for IdCohostBody: fromJson reads an object whose only known key is accept and
 * skips every other key, and toJson writes a one-key object back.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdCohostBodyJsonAdapter (moshi: Moshi) : JsonAdapter<IdCohostBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accept")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "accept")

    override fun toString(): String = "GeneratedJsonAdapter(IdCohostBody)"

    override fun fromJson(reader: JsonReader): IdCohostBody {
        reader.beginObject()
        var accept: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns 0 for accept and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for accept throws here, while a missing key throws
                    // missingProperty when the object is built below.
                    accept = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accept", "accept", reader)
                }
            }
        }
        reader.endObject()
        return IdCohostBody(accept ?: throw Util.missingProperty("accept", "accept", reader))
    }

    override fun toJson(writer: JsonWriter, value_: IdCohostBody?) {
        if (value_ == null) {
            // Null is refused rather than written; wrap with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accept")
        booleanAdapter.toJson(writer, value_.accept)
        writer.endObject()
    }
}
