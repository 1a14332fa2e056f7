/*
 * Converts JSON strings to MangopayCardValidity constants by matching each constant's value, and
 * back again.
 */
package com.obvonor

import com.obvonor.model.MangopayCardValidity
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * fallbackValue is returned for any string no constant matches; it may be null.
 */
class MangopayCardValidityAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // values() returns a fresh array on each call, and find scans it linearly.
                MangopayCardValidity.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // Writing null, or a constant whose value is null, produces JSON null.
        writer.value((value as EnumValueString?)?.value)
    }
}
