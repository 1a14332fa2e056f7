/*
 * Maps JoinResponse to and from a JSON object with the keys transactionToken and checkoutURL. Both
 * properties are nullable, so fromJson never throws for null or missing values. It scans the keys,
 * matches each against options by index, and leaves unmatched properties null. toJson writes both
 * keys in a fixed order through one shared nullable String adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JoinResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinResponse>() {

    /**
     * Index 0 fills the token and index 1 the URL; reordering these names would swap the two.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionToken", "checkoutURL")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mangopayTransactionToken")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JoinResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinResponse {
        var mangopayTransactionToken: String? = null
        var stripeCheckoutURL: String? = null
        reader.beginObject()
        // An empty object {} gives a JoinResponse with both fields null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> mangopayTransactionToken = this.nullableStringAdapter.fromJson(reader)
                1 -> stripeCheckoutURL = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JoinResponse(
            mangopayTransactionToken = mangopayTransactionToken,
            stripeCheckoutURL = stripeCheckoutURL
        )
    }

    override fun toJson(writer: JsonWriter, value_: JoinResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionToken")
        this.nullableStringAdapter.toJson(writer, value_.mangopayTransactionToken)
        writer.name("checkoutURL")
        this.nullableStringAdapter.toJson(writer, value_.stripeCheckoutURL)
        writer.endObject()
    }
}
