/*
 * Converts PatchProfileGalleryRequest to and from a JSON object with one images array of strings.
 * fromJson skips unknown keys, delegates the array to a list adapter resolved from Moshi, and
 * fails when images is null or missing; toJson writes that single key.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PatchProfileGalleryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchProfileGalleryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images")

  /**
   * Built as a parameterized List<String> type so Moshi resolves an adapter for the string
   * elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PatchProfileGalleryRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PatchProfileGalleryRequest {
    var images: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here, while an absent key throws at construction; an empty array
          // passes.
          images = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("images", "images", reader)
        }
      }
    }
    reader.endObject()
    return PatchProfileGalleryRequest(
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatchProfileGalleryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    listOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
