/*
 * Reads a JSON string into the Gender constant whose value equals it, and writes a constant back
 * as its value string.
 */
package com.obvonor

import com.obvonor.model.Gender
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class GenderAdapter(private val fallbackValue : Enum<*>?) : JsonAdapter<Enum<*>?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        return when (reader.peek()) {
            // nextNull consumes the null token, so JSON null yields null even when fallbackValue
            // is set.
            JsonReader.Token.NULL -> reader.nextNull<Enum<*>>()
            else -> {
                val value = reader.nextString()
                // The scan runs in declaration order, so if two constants share a value the first
                // wins; no match returns fallbackValue.
                Gender.values().find { it.value == value }
                    ?: fallbackValue
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        writer.value((value as EnumValueString?)?.value)
    }
}
