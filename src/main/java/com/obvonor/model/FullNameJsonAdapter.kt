/*
 * Converts FullName to and from a JSON object with the required, non-null string keys first_name
 * and last_name. fromJson reads the object once, matching each key against a prebuilt options
 * table and reading values through one shared String adapter, and builds FullName only after the
 * object is closed; toJson writes both keys back in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FullNameJsonAdapter(moshi: Moshi) : JsonAdapter<FullName>() {
  /**
   * The position of each name here is the index selectName returns below, so reordering these
   * names breaks the when mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first_name")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FullName").append(')') }

  override fun fromJson(reader: JsonReader): FullName {
    var first_name: String? = null
    var last_name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the last value wins; an explicit JSON null throws instead of
        // being stored.
        0 -> first_name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("first_name", "first_name", reader)
        1 -> last_name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("last_name", "last_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been read, and either one
    // absent throws.
    return FullName(
        first_name = first_name ?: throw Util.missingProperty("first_name", "first_name", reader),
        last_name = last_name ?: throw Util.missingProperty("last_name", "last_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FullName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.first_name)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.last_name)
    writer.endObject()
  }
}
