/*
 * Converts HostStateChange to and from a JSON object with the keys title, subtitle and
 * isPositiveChange. title and subtitle are required non-null strings, and isPositiveChange is a
 * required JSON boolean. fromJson reads each key by its index in options, skips unknown keys and
 * builds the object after endObject. toJson writes the three keys in the same order.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostStateChangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostStateChange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "isPositiveChange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The boxed Boolean type makes the adapter's result nullable, so a JSON null is caught by the
   * check in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isPositiveChange")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HostStateChange").append(')') }

  override fun fromJson(reader: JsonReader): HostStateChange {
    var title: String? = null
    var subtitle: String? = null
    var isPositiveChange: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        // Because the value is a Kotlin Boolean, a missing flag throws instead of defaulting to
        // false.
        2 -> isPositiveChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPositiveChange",
            "isPositiveChange", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HostStateChange(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        isPositiveChange = isPositiveChange ?: throw Util.missingProperty("isPositiveChange", "isPositiveChange", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HostStateChange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("isPositiveChange")
    // The flag is written as a JSON boolean, not as a string.
    booleanAdapter.toJson(writer, value_.isPositiveChange)
    writer.endObject()
  }
}
