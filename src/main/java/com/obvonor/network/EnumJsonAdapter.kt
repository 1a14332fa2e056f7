/*
 * Builds a Moshi adapter that maps JSON strings to enum constants by their value property, not by
 * constant names. Reading scans enumValues for a match and returns fallbackValue when none
 * matches. JSON null reads as null. Writing emits the constant's value.
 */
package com.obvonor.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

inline fun <reified T> createEnumJsonAdapterString(fallbackValue: T? = null): JsonAdapter<T>
        where T : Enum<T>, T : EnumValueString {
    return object : JsonAdapter<T>() {
        @FromJson
        override fun fromJson(reader: JsonReader): T? {
            return if (reader.peek() != JsonReader.Token.NULL) {
                val stringValue = reader.nextString()
                enumValues<T>().firstOrNull { it.value == stringValue }
                    ?: fallbackValue
            } else {
                reader.nextNull<T>()
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: T?) {
            writer.value(value?.value)
        }
    }
}
