/*
 * Converts RegistrationRequest to and from a JSON object with the string keys cardRegistrationId
 * and registrationData. fromJson accepts the keys in any order and keeps each value in a local. It
 * builds the object only after endObject, and it throws if either key is absent or null. toJson
 * always writes both keys in a fixed order through the single shared string adapter, and it
 * rejects a null top-level value.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardRegistrationId",
      "registrationData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardRegistrationId")

  /**
   * The capacity of 41 is the exact result length: 20 characters for the prefix, 1 for the opening
   * parenthesis, 19 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("RegistrationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RegistrationRequest {
    var cardRegistrationId: String? = null
    var registrationData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for any other key, in which
      // case both that key's name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws here at once. A repeated key simply overwrites the earlier value.
        0 -> cardRegistrationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardRegistrationId", "cardRegistrationId", reader)
        1 -> registrationData = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registrationData", "registrationData", reader)
      }
    }
    reader.endObject()
    // Absence is detected only here, after the whole object has been consumed, and
    // cardRegistrationId is checked first.
    return RegistrationRequest(
        cardRegistrationId = cardRegistrationId ?: throw
            Util.missingProperty("cardRegistrationId", "cardRegistrationId", reader),
        registrationData = registrationData ?: throw
            Util.missingProperty("registrationData", "registrationData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardRegistrationId")
    stringAdapter.toJson(writer, value_.cardRegistrationId)
    writer.name("registrationData")
    stringAdapter.toJson(writer, value_.registrationData)
    writer.endObject()
  }
}
