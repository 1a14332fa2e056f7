/*
 * Converts WaitConfirmationRequest to and from a JSON object with a single required transactionId
 * string. Reading matches names against a one-entry options table and skips unknown keys. It fails
 * both when the value is JSON null and when the key never appears. Writing emits the one key and
 * throws if handed a null request.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WaitConfirmationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WaitConfirmationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "transactionId"
    )

    override fun fromJson(reader: JsonReader): WaitConfirmationRequest {
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, where it is read, instead of falling through
                // to the missing-key check below.
                0 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transactionId", "transactionId", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // transactionId can still be null here only if the key was absent; for example,
        // {"other":1} fails with a missing-property error.
        return WaitConfirmationRequest(
            transactionId = transactionId ?: throw Util.missingProperty(
                "transactionId", "transactionId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: WaitConfirmationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("WaitConfirmationRequest")
            append(')')
        }
    }
}
