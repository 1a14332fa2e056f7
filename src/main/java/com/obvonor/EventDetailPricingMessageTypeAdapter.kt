/*
 * Reads a JSON string into the EventDetailPricingMessageType constant whose value equals it, and
 * writes a constant back as that value string, passing JSON null through both ways.
 */
package com.obvonor

import com.obvonor.model.event.EventDetailPricingMessageType
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class EventDetailPricingMessageTypeAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                // Moshi's nextString turns a number token into its text and throws on any other
                // non-string token.
                val value = reader.nextString()
                // An unknown string becomes fallbackValue, which may itself be null.
                EventDetailPricingMessageType.values().find { it.value == value } ?:
                fallbackValue
            }
            else reader.nextNull<Enum<*>>()

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // A non-null value must implement EnumValueString or the cast throws; null writes JSON
        // null.
        writer.value((value as EnumValueString?)?.value)
    }
}
