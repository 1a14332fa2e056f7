/*
 * Maps JSON strings to MangopayPaymentMethodType constants through each constant's value, and
 * writes constants back as that string.
 */
package com.obvonor

import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * The adapter is typed Enum<*>?, so fallbackValue need not be a MangopayPaymentMethodType.
 */
class MangopayPaymentMethodTypeAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // First constant whose value equals the string; otherwise fallbackValue, which may
                // be null.
                MangopayPaymentMethodType.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // A null value emits JSON null.
        writer.value((value as EnumValueString?)?.value)
    }
}
