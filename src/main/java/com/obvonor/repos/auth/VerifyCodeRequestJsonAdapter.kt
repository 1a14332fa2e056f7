/*
 * Converts VerifyCodeRequest values to and from JSON objects with the keys email_address and code,
 * both required non-null strings. fromJson collects the keys in any order, skips unknown ones, and
 * builds the request after the object closes. toJson always writes email_address first, then code.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCodeRequest>() {
    /**
     * Index 0 is email_address and index 1 is code, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email_address", "code")

    /**
     * One String adapter serves both keys, even though the name passed here is only email_address.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email_address")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("VerifyCodeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): VerifyCodeRequest {
        var email_address: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull; an absent key is reported later by
                // missingProperty.
                0 -> email_address = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email_address", "email_address", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their full values are dropped, so the parse tolerates extra
                    // fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either required key missing throws before a request is built; a repeated key keeps its
        // last value.
        return VerifyCodeRequest(
            email_address = email_address ?: throw Util.missingProperty("email_address",
                    "email_address", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VerifyCodeRequest?) {
        // A null request is rejected outright; callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.email_address)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
