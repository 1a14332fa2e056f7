/*
 * Converts SigninResponse values to and from JSON objects with the keys user, access_token and
 * scraped_email. Each value is handed to an adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order into nullable locals and builds the response only after the
 * object closes. It throws if user or access_token is absent or null. toJson writes all three keys
 * in a fixed order.
 */
package com.obvonor.repos.auth

import com.obvonor.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SigninResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SigninResponse>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
        "access_token", "scraped_email")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
        "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    /**
     * This adapter lets scraped_email hold a JSON null, while a null for user or access_token is
     * turned into an exception by the checks in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scraped_email")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SigninResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SigninResponse {
        var user: User? = null
        var access_token: String? = null
        var scraped_email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, which differs from a missing key; a
                // missing key passes the loop and is caught by missingProperty when the response
                // is built.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)
                1 -> access_token = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("access_token", "access_token", reader)
                2 -> scraped_email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested objects included, means
                    // extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its local;
        // for example, two access_token entries "a" then "b" yield "b".
        return SigninResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            access_token = access_token ?: throw Util.missingProperty("access_token",
                    "access_token", reader),
            scraped_email = scraped_email,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SigninResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("scraped_email")
        // A null scraped_email is passed on to the adapter rather than skipped, so the key's
        // presence in the output is left to the writer's null handling.
        nullableStringAdapter.toJson(writer, value_.scraped_email)
        writer.endObject()
    }
}
