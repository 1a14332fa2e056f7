/*
 * Reads and writes PaymentReceipt JSON with Moshi's streaming API. The items field goes through a
 * list adapter built from a parameterized List<PaymentReceiptItem> type, so each element is
 * decoded by the adapter Moshi resolves for PaymentReceiptItem. Currency uses a plain string
 * adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Class representing a json adapter for [PaymentReceipt]
 */
class PaymentReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentReceipt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would erase,
     * so Moshi can pick the right element adapter.
     */
    private val listOfPaymentReceiptItemAdapter: JsonAdapter<List<PaymentReceiptItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentReceiptItem::class.java), emptySet(), "items")

    override fun toString() = "GeneratedJsonAdapter(PaymentReceipt)"
    override fun fromJson(reader: JsonReader): PaymentReceipt? {
        reader.beginObject()
        var currency: String? = null
        var items: List<PaymentReceiptItem>? = null
        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for currency or items throws unexpectedNull at once instead of
                    // reaching the required-field checks.
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null)
                        throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    items = listOfPaymentReceiptItemAdapter.fromJson(reader)
                    if (items == null)
                        throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()

        // Both fields are required. An object without items fails with missingProperty even when
        // its currency is valid, but an empty items array is accepted.
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        return PaymentReceipt(
            currency = currency,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentReceipt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("items")
        listOfPaymentReceiptItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
