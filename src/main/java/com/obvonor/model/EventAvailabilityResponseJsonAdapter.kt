/*
 * Converts EventAvailabilityResponse to and from a JSON object with Boolean "male" and "female"
 * keys. fromJson collects both values in nullable locals and builds the response only when both
 * were present, and toJson writes both keys back. Neither property has a default, so no mask or
 * reflective constructor is needed.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventAvailabilityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventAvailabilityResponse>() {
  /**
   * Index 0 selects "male" and 1 selects "female", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("male", "female")

  /**
   * A single Boolean adapter with no qualifier annotations reads and writes both properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "areMaleTicketsAvailable")

  override fun toString(): String = "GeneratedJsonAdapter(EventAvailabilityResponse)"

  override fun fromJson(reader: JsonReader): EventAvailabilityResponse {
    var areMaleTicketsAvailable: Boolean? = null
    var areFemaleTicketsAvailable: Boolean? = null
    reader.beginObject()
    // Unknown keys are skipped, a repeated key keeps its last value, and a JSON null throws
    // immediately.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> areMaleTicketsAvailable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("areMaleTicketsAvailable", "male", reader)
        1 -> areFemaleTicketsAvailable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("areFemaleTicketsAvailable", "female", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required, so a missing key throws after the object is closed, naming the
    // Kotlin property and the JSON key.
    return EventAvailabilityResponse(
        areMaleTicketsAvailable = areMaleTicketsAvailable ?: throw
            Util.missingProperty("areMaleTicketsAvailable", "male", reader),
        areFemaleTicketsAvailable = areFemaleTicketsAvailable ?: throw
            Util.missingProperty("areFemaleTicketsAvailable", "female", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need null go through
   * nullSafe(). Otherwise both keys are always written in the order male, female.
   */
  override fun toJson(writer: JsonWriter, value_: EventAvailabilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("male")
    booleanAdapter.toJson(writer, value_.areMaleTicketsAvailable)
    writer.name("female")
    booleanAdapter.toJson(writer, value_.areFemaleTicketsAvailable)
    writer.endObject()
  }
}
