/*
 * Converts CrewSubCategory to and from a JSON object with two required string keys, id and name,
 * using one shared String adapter for both.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrewSubCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewSubCategory>() {
  /**
   * Index 0 maps to id and index 1 to name in fromJson's branches, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for "CrewSubCategory"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CrewSubCategory").append(')') }

  /**
   * Unknown keys are skipped and a repeated key keeps its last value; a JSON null fails
   * immediately, while a missing key fails only after the object closes.
   */
  override fun fromJson(reader: JsonReader): CrewSubCategory {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CrewSubCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value_ throws instead of writing JSON null; otherwise both fields are written, id
   * first.
   */
  override fun toJson(writer: JsonWriter, value_: CrewSubCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
