/*
 * Parses and writes ProfileGalleryItem, an object with two required strings, id and url, both read
 * through one shared String adapter. The key loop tolerates any key order and extra keys. Presence
 * is checked only after endObject, and if both keys are missing only id, the first in constructor
 * order, is reported.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileGalleryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileGalleryItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProfileGalleryItem").append(')') }

  override fun fromJson(reader: JsonReader): ProfileGalleryItem {
    var id: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        // url is taken as given; nothing here checks that it is well formed or non-empty.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested arrays or objects whole, so unknown structured values do not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileGalleryItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileGalleryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
