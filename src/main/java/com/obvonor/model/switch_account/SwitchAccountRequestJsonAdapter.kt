/*
 * Converts SwitchAccountRequest to and from a JSON object with two required string fields.
 * fromJson walks the object key by key, matches each name against a prebuilt options table and
 * collects values in locals. It builds the request only after the object is closed. toJson writes
 * both fields in a fixed order.
 */
package com.obvonor.model.switch_account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchAccountRequest>() {
    /**
     * The index order here defines the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone_number")

    override fun fromJson(reader: JsonReader): SwitchAccountRequest {
        var phoneNumber: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once; a repeated key overwrites the earlier value.
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone_number", "phone_number", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown keys, which selectName reports as -1, are skipped along with their
                    // values, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object is only reported here, after the whole object has
        // been read.
        return SwitchAccountRequest(
                phone_number = phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwitchAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phone_number)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("SwitchAccountRequest").append(')').toString()
    }
}
