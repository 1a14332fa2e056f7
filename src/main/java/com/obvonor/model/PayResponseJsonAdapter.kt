/*
 * Converts PayResponse to and from JSON objects by hand with Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches each one against the options table. Both known
 * fields go through one shared nullable string adapter. toJson writes both keys back in a fixed
 * order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This class is a JSON adapter for the Moshi library
 */
class PayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayResponse>() {
    /**
     * Key order sets the indices that selectName returns: 0 is the redirect URL and 1 is the
     * transaction id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("secureModeRedirectURL", "transactionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "secureModeRedirectURL")

    override fun toString()= "GeneratedJsonAdapter(PayResponse)"

    override fun fromJson(reader: JsonReader): PayResponse? {
        reader.beginObject()
        var secureModeRedirectURL: String? = null
        var transactionId: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so
            // {"transactionId":"t1","extra":5} yields PayResponse(null, "t1"). A repeated key
            // keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    secureModeRedirectURL = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    transactionId = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing keys leave their fields null rather than failing.
        return PayResponse(
            secureModeRedirectURL = secureModeRedirectURL,
            transactionId = transactionId
        )
    }

    override fun toJson(writer: JsonWriter, value: PayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secureModeRedirectURL")
        nullableStringAdapter.toJson(writer, value.secureModeRedirectURL)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }
}
