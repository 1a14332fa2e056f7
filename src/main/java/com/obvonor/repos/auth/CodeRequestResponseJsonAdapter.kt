/*
 * Converts between a JSON object and CodeRequestResponse using Moshi. It handles one key,
 * expiring_date, and passes its value to a Date adapter that is taken from the supplied Moshi when
 * the adapter is constructed. fromJson scans the object's keys against a prebuilt Options table
 * and builds the result only after the whole object has been consumed. toJson writes the same
 * single key back.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class CodeRequestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CodeRequestResponse>() {
    /**
     * selectName returns index 0 for expiring_date and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("expiring_date")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "expiring_date")

    override fun toString(): String = "GeneratedJsonAdapter(CodeRequestResponse)"

    override fun fromJson(reader: JsonReader): CodeRequestResponse {
        reader.beginObject()
        var expiring_date: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of being treated as absent, and a
                    // repeated key overwrites the earlier value.
                    expiring_date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "expiring_date", "expiring_date", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no expiring_date key is read to its end and only then rejected here.
        return CodeRequestResponse(
                expiring_date = expiring_date ?: throw Util.missingProperty("expiring_date",
                        "expiring_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodeRequestResponse?) {
        // A null value is rejected outright, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiring_date")
        dateAdapter.toJson(writer, value_.expiring_date)
        writer.endObject()
    }
}
