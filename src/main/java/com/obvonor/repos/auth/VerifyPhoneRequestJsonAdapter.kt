/*
 * Converts VerifyPhoneRequest values to and from JSON objects with the keys phone_number and code,
 * both required non-null strings. fromJson collects the keys in any order, skips unknown ones, and
 * builds the request after the object closes. toJson always writes phone_number first, then code.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyPhoneRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyPhoneRequest>() {
    /**
     * Index 0 is phone_number and index 1 is code, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "code")

    /**
     * One String adapter serves both keys, even though the name passed here is only phone_number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone_number")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("VerifyPhoneRequest").append(')') }

    public override fun fromJson(reader: JsonReader): VerifyPhoneRequest {
        var phone_number: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull; an absent key is reported later by
                // missingProperty.
                0 -> phone_number = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phone_number", "phone_number", reader)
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
        return VerifyPhoneRequest(
            phone_number = phone_number ?: throw Util.missingProperty("phone_number",
                    "phone_number", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VerifyPhoneRequest?) {
        // A null request is rejected outright; callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phone_number)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
