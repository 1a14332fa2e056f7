/*
 * Reads and writes PaymentReceiptItem JSON with Moshi's streaming API, using one adapter per field
 * type obtained once from the Moshi instance. fromJson collects fields into nullable locals while
 * scanning keys, then checks the required ones after the object closes. toJson writes all three
 * keys in declaration order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Class representing a json adapter for [PaymentReceiptItem]
 */
class PaymentReceiptItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentReceiptItem>() {
    /**
     * The indices 0, 1 and 2 from selectName follow this order: type, text, value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "value")

    private val paymentReceiptItemTypeAdapter: JsonAdapter<PaymentReceiptItemType> = moshi.adapter(PaymentReceiptItemType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can be represented as a null
     * value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    override fun toString() = "GeneratedJsonAdapter(PaymentReceiptItem)"

    override fun fromJson(reader: JsonReader): PaymentReceiptItem? {
        reader.beginObject()
        var type: PaymentReceiptItemType? = null
        var text: String? = null
        var value: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull. This
                // is a different error from the missingProperty error raised below when the key
                // never appears.
                0 -> type = paymentReceiptItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> value = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only type and text are required. {"text":"Fee"} without a type fails here, while leaving
        // out value just keeps it null.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        return PaymentReceiptItem(
            type = type,
            text = text,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentReceiptItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        paymentReceiptItemTypeAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
