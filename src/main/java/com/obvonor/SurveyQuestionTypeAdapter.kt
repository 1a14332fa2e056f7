/*
 * Reads a JSON string into the SurveyQuestionType constant with the equal value and writes
 * constants back as that value.
 */
package com.obvonor

import com.obvonor.model.SurveyQuestionType
import com.obvonor.network.EnumValueString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * fallbackValue is returned for unmatched strings and may be null.
 */
class SurveyQuestionTypeAdapter(
        private val fallbackValue: Enum<*>?
) : JsonAdapter<Enum<*>?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? =
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // The comparison is exact and case-sensitive, in declaration order.
                SurveyQuestionType.values().find { it.value == value } ?:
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
