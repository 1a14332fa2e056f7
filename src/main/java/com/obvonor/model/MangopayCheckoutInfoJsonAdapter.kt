/*
 * Maps MangopayCheckoutInfo to and from a JSON object whose keys are transaction_value, currency,
 * tickets and receipt. The JSON key transaction_value corresponds to the Kotlin property total, so
 * error messages carry both names, but only the JSON name is read or written. fromJson gathers the
 * four values in any key order and builds the object after the closing brace. toJson writes them
 * back in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@ExperimentalStdlibApi
class MangopayCheckoutInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MangopayCheckoutInfo>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("transaction_value", "currency", "tickets", "receipt")

    /**
     * One Int adapter serves both total and tickets.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currency")

    private val paymentReceiptAdapter: JsonAdapter<PaymentReceipt> =
            moshi.adapter<PaymentReceipt>(PaymentReceipt::class.java, emptySet(), "receipt")

    override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("MangopayCheckoutInfo").append(')')
            }

    override fun fromJson(reader: JsonReader): MangopayCheckoutInfo {
        reader.beginObject()
        var total: Int? = null
        var currency: String? = null
        var tickets: Int? = null
        var receipt: PaymentReceipt? = null
        while (reader.hasNext()) {
            // Example: for transaction_value 1500 and tickets 2, index 0 takes 1500 and index 2
            // takes 2, giving total = 1500 and tickets = 2. A key literally named total would fall
            // through to -1 and be skipped.
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                          "transaction_value", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                          "currency", reader)
                }
                2 -> {
                    tickets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets",
                          "tickets", reader)
                }
                3 -> {
                    // A receipt given as JSON null fails here, before the rest of the object is
                    // read.
                    receipt = paymentReceiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
                          "receipt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing transaction_value is reported against the property total and the JSON name
        // transaction_value, matching the mapping in the options list.
        return MangopayCheckoutInfo(
            total = total ?: throw Util.missingProperty("total", "transaction_value", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MangopayCheckoutInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property total is written under transaction_value so that fromJson can read this
        // output back.
        writer.name("transaction_value")
        intAdapter.toJson(writer, value_.total)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("tickets")
        intAdapter.toJson(writer, value_.tickets)
        writer.name("receipt")
        paymentReceiptAdapter.toJson(writer, value_.receipt)
        writer.endObject()
    }
}
