/*
 * Reads and writes SignUpRequest as a JSON object with the keys email_address, password and
 * policies. Both string fields share one String adapter, and the policies array goes through a
 * list adapter resolved with a parameterized type. fromJson gathers each field into a nullable
 * local while taking keys in any order. It then requires all three before constructing the
 * request, and toJson emits all three keys in a fixed order.
 */
package com.obvonor.repos.auth

import com.obvonor.model.AcceptTosRequestItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {
    /**
     * Positions here must match the when branches below: 0 is email_address, 1 is password and 2
     * is policies.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("email_address", "password", "policies")

    /**
     * The same String adapter is also used for password.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email_address")

    /**
     * newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * AcceptTosRequestItem elements rather than for a raw List.
     */
    private val listOfAcceptTosRequestItemAdapter: JsonAdapter<List<AcceptTosRequestItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AcceptTosRequestItem::class.java), emptySet(), "policies")

    override fun toString(): String = "GeneratedJsonAdapter(SignUpRequest)"

    override fun fromJson(reader: JsonReader): SignUpRequest {
        reader.beginObject()
        var email_address: String? = null
        var password: String? = null
        var policies: List<AcceptTosRequestItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws immediately, while a duplicate
                    // key keeps the last value read.
                    email_address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email_address", "email_address", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                2 -> {
                    policies = listOfAcceptTosRequestItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("policies", "policies", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested content included, lets
                    // unknown keys pass without breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws here; for example {"email_address":"a","password":"b"} fails on
        // policies.
        return SignUpRequest(
                email_address = email_address ?: throw Util.missingProperty("email_address",
                        "email_address", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                policies = policies ?: throw Util.missingProperty("policies", "policies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.email_address)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("policies")
        listOfAcceptTosRequestItemAdapter.toJson(writer, value_.policies)
        writer.endObject()
    }
}
