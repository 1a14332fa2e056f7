/*
 * Maps JSON strings to TosType constants by their value and writes constants back as that string.
 */
package com.obvonor

import com.obvonor.model.TosType
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * fallbackValue is what an unknown string becomes; it can be null.
 */
class TosTypeAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // First TosType whose value equals the string, otherwise fallbackValue.
                TosType.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // Writes the value string, or JSON null when value is null.
        writer.value((value as EnumValueString?)?.value)
    }
}
