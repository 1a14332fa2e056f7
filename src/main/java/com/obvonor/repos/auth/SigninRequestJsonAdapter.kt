/*
 * Maps SigninRequest to and from a two-key JSON object with email_address and password, both
 * handled by one String adapter taken from Moshi. fromJson accepts the keys in any order and skips
 * any others. It constructs the request only after both keys have been seen with non-null values.
 * toJson writes both keys in that order and throws on a null request.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SigninRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SigninRequest>() {
    /**
     * selectName returns 0 for email_address, 1 for password and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("email_address", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email_address")

    override fun toString(): String = "GeneratedJsonAdapter(SigninRequest)"

    override fun fromJson(reader: JsonReader): SigninRequest {
        reader.beginObject()
        var email_address: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email_address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email_address", "email_address", reader)
                }
                1 -> {
                    // A JSON null password throws here rather than reaching the missing-property
                    // check below.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"password":"x"} gets through the loop but fails here on
        // email_address.
        return SigninRequest(
                email_address = email_address ?: throw Util.missingProperty("email_address",
                        "email_address", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SigninRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.email_address)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
