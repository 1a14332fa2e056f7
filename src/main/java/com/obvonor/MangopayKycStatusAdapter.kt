/*
 * Reads a JSON string into the MangopayKycStatus constant with the equal value and writes
 * constants back as those strings.
 */
package com.obvonor

import com.obvonor.model.MangopayKycStatus
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class MangopayKycStatusAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // Matching is exact and case-sensitive; an unmatched string gives fallbackValue.
                MangopayKycStatus.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The value must implement EnumValueString, otherwise the cast throws.
        writer.value((value as EnumValueString?)?.value)
    }
}
