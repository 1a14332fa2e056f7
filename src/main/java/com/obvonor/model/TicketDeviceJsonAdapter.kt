/*
 * Converts TicketDevice to and from a JSON object with the keys model and os_version. The Kotlin
 * property osVersion is read from and written to os_version. Both are required non-null strings.
 * Unknown keys are skipped, values are held in locals until endObject, and the object is built
 * only when both were found.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model", "os_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "model")

  /**
   * Capacity 34 equals the length of the result: 21 for the prefix, 12 for TicketDevice and 1 for
   * the closing bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TicketDevice").append(')') }

  override fun fromJson(reader: JsonReader): TicketDevice {
    var model: String? = null
    var osVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
            "model", reader)
        // Errors name both the property and the key, here osVersion and os_version, so a log shows
        // both spellings.
        1 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "os_version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TicketDevice(
        model = model ?: throw Util.missingProperty("model", "model", reader),
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.endObject()
  }
}
