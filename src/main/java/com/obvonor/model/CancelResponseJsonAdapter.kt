/*
 * Converts CancelResponse values to and from JSON objects with the keys user, transaction_id and
 * message. Each value goes through an adapter obtained from the Moshi instance at construction.
 * fromJson accepts the keys in any order and collects them into local nullable variables, then
 * builds the object. toJson writes all three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CancelResponse>() {
    /**
     * Index positions here must match the when branches in fromJson: 0 is user, 1 is
     * transaction_id and 2 is message, so reordering these strings means reordering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "transaction_id", "message")

    private val userAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java, emptySet(),
            "user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "transactionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "message")

    override fun toString(): String = "GeneratedJsonAdapter(CancelResponse)"

    override fun fromJson(reader: JsonReader): CancelResponse {
        var user: User? = null
        var transactionId: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, and that branch discards
            // both the name and its value.
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)
                // Unlike user and message, an explicit null here is kept rather than rejected.
                1 -> transactionId = nullableStringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"user":{...},"message":"ok"} yields transactionId null. {"user":{...}}
        // throws missingProperty for message, because a key that never appeared leaves its local
        // variable null.
        return CancelResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                transactionId = transactionId,
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelResponse?) {
        if (value_ == null) {
            // Callers that may hold a null value must use the nullSafe wrapper; this adapter
            // handles only non-null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
