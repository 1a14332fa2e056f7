/*
 * Reads and writes UserReferrals as a JSON object with "user" and "status", handing each value to
 * an adapter taken from Moshi. fromJson gathers both values into locals, skips any other name, and
 * builds the object after the closing brace; toJson writes both fields in the same order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReferralsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserReferrals>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "status")

    private val referredUserAdapter: JsonAdapter<ReferredUser> =
        moshi.adapter(ReferredUser::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for the class name and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserReferrals").append(')')
    }

    override fun fromJson(reader: JsonReader): UserReferrals {
        var user: ReferredUser? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so only the last one counts.
                0 ->
                    // user was null but should be non-null.
                user = referredUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                1 ->
                    // status was null but should be non-null.
                status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
            }
        }
        reader.endObject()
        // Runs only after the whole object has been consumed, so a field that never appeared
        // throws missingProperty, not unexpectedNull.
        return UserReferrals(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReferrals?) {
        // Only non-null values are written; nullSafe() must deal with null first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        referredUserAdapter.toJson(writer, value_.user)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
