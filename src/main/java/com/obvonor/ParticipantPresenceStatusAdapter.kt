/*
 * Reads a JSON string into the ParticipantPresenceStatus constant whose value matches and writes
 * constants back as that value.
 */
package com.obvonor

import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * fallbackValue stands in for strings no constant matches and can itself be null.
 */
class ParticipantPresenceStatusAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                // A number token is read as its text; other non-string tokens make nextString
                // throw.
                val value = reader.nextString()
                ParticipantPresenceStatus.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The cast throws if the value does not implement EnumValueString.
        writer.value((value as EnumValueString?)?.value)
    }
}
