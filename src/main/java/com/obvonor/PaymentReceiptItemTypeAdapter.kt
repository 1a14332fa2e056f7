/*
 * Converts JSON strings to PaymentReceiptItemType constants by their value and back, with JSON
 * null read and written as null.
 */
package com.obvonor

import com.obvonor.model.PaymentReceiptItemType
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PaymentReceiptItemTypeAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    /**
     * A JSON null is consumed with nextNull and always gives null, whatever fallbackValue is.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // The linear search returns the first constant whose value equals the string, else
                // fallbackValue.
                PaymentReceiptItemType.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // Emits the constant's value string, or JSON null for null.
        writer.value((value as EnumValueString?)?.value)
    }
}
