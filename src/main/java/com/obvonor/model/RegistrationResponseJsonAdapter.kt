/*
 * Maps RegistrationResponse to and from a JSON object whose only known key is cardId. fromJson
 * skips every other key, rejects a null cardId as soon as it is read, and rejects a missing cardId
 * once the object closes. toJson writes the single key and throws for a null value.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  /**
   * The capacity of 42 matches the output length: 20 characters for the prefix, 2 for the
   * parentheses and 20 for the class name.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("RegistrationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RegistrationResponse {
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of 0 means cardId, and -1 means any unlisted key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardId", "cardId", reader)
      }
    }
    reader.endObject()
    // The missing check runs after endObject, so a document like {"x":1} fails here and not inside
    // the loop.
    return RegistrationResponse(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.endObject()
  }
}
