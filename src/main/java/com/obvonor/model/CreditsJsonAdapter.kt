/*
 * Reads and writes Credits as a JSON object with the required float keys voucher and bonus, and
 * one float adapter serves both. Unknown keys are skipped, and a missing key fails only after the
 * object closes.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditsJsonAdapter(moshi: Moshi) : JsonAdapter<Credits>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voucher", "bonus")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "voucher")

  override fun toString(): String = "GeneratedJsonAdapter(Credits)"

  override fun fromJson(reader: JsonReader): Credits {
    var voucher: Float? = null
    var bonus: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 and 1 follow the order in options, and -1 marks an unlisted key whose name and
      // value are both skipped so the reader stays in step.
      when (reader.selectName(options)) {
        0 -> voucher = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucher",
            "voucher", reader)
        1 -> bonus = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Credits(
        voucher = voucher ?: throw Util.missingProperty("voucher", "voucher", reader),
        bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Credits?) {
    // A null Credits is refused outright, so callers need nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voucher")
    floatAdapter.toJson(writer, value_.voucher)
    writer.name("bonus")
    floatAdapter.toJson(writer, value_.bonus)
    writer.endObject()
  }
}
