/*
 * Reads and writes ComehomerProfilePhoto as a JSON object with the keys description, url and blur.
 * fromJson reads the keys in any order into locals, skips unknown keys, then builds the photo. Of
 * the three keys, only a missing url throws. toJson writes all three keys in a fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfilePhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComehomerProfilePhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "url", "blur")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "blur")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ComehomerProfilePhoto").append(')') }

  override fun fromJson(reader: JsonReader): ComehomerProfilePhoto {
    var description: String? = null
    var url: String? = null
    // Starting at false means a missing blur key gives false, the same as the data class default.
    // An explicit JSON null still throws below.
    var blur: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent key both leave description null, so neither case is an
        // error.
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        2 -> blur = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("blur", "blur", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ComehomerProfilePhoto(
        description = description,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        blur = blur ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComehomerProfilePhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("blur")
    booleanAdapter.toJson(writer, value_.blur)
    writer.endObject()
  }
}
