/*
 * Reads and writes SwitchAccountResponse as a JSON object with one required access_token string.
 * fromJson scans every key, keeps the access_token value, discards the rest and builds the
 * response once the object is closed.
 */
package com.obvonor.model.switch_account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "access_token")

    override fun fromJson(reader: JsonReader): SwitchAccountResponse {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null token throws at once, before the missing-property check runs.
                0 -> accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("access_token", "access_token", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no access_token key at all, for example an empty object {}, parsing fails here.
        return SwitchAccountResponse(
                access_token = accessToken ?: throw Util.missingProperty("access_token", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwitchAccountResponse?) {
        if (value == null) {
            // Null cannot be written directly; to write null, wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("SwitchAccountResponse").append(')').toString()
    }
}
