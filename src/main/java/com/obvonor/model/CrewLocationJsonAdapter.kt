/*
 * Converts CrewLocation to and from a JSON object with three required string keys: city, province
 * and country. fromJson walks the object once, keeps each recognized value in a local and skips
 * unknown keys, and only then checks that all three were seen. toJson writes the keys back in a
 * fixed order. One String adapter serves both directions.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrewLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city", "province", "country")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * The capacity 34 is the exact length of the result (21 characters of prefix, 12 of class name
   * and 1 closing parenthesis), so the builder never grows.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CrewLocation").append(')') }

  override fun fromJson(reader: JsonReader): CrewLocation {
    var city: String? = null
    var province: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 when there is no
      // match, so the branch numbers must follow the order of the names given to
      // JsonReader.Options.of.
      when (reader.selectName(options)) {
        0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
            "city", reader)
        1 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "province", reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CrewLocation(
        city = city ?: throw Util.missingProperty("city", "city", reader),
        province = province ?: throw Util.missingProperty("province", "province", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrewLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
