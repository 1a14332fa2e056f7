/*
 * Reads and writes RequestBodyUserBlock as a JSON object whose block_purchases key must be present
 * and non-null. fromJson keeps the last value seen for that key and skips any other key. toJson
 * writes the single key from the object.
 */
package com.obvonor.repos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestBodyUserBlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestBodyUserBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("block_purchases")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "block_purchases")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RequestBodyUserBlock").append(')') }

  override fun fromJson(reader: JsonReader): RequestBodyUserBlock {
    // Nullable so a missing key can be detected after the loop, even though the final value is a
    // plain Boolean.
    var block_purchases: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than leaving the key unset, so
        // {"block_purchases":null} fails at once.
        0 -> {
          // block_purchases
          block_purchases = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block_purchases",
              "block_purchases", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the key never appeared, so {} fails while {"block_purchases":false} builds
    // false.
    return RequestBodyUserBlock(
        block_purchases = block_purchases ?: throw Util.missingProperty("block_purchases",
            "block_purchases", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestBodyUserBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_purchases")
    booleanAdapter.toJson(writer, value_.block_purchases)
    writer.endObject()
  }
}
