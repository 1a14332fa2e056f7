/*
 * Converts ComehomerProfileEventsPhotosItem to and from a JSON object keyed title, subtitle and
 * photos, using Moshi's String adapter for the text fields and a list adapter for the photo
 * groups. fromJson accepts keys in any order and skips unknown ones; toJson writes all three keys
 * in a fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileEventsPhotosItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComehomerProfileEventsPhotosItem>() {
  /**
   * The index order here drives the when in fromJson: 0 is title, 1 is subtitle and 2 is photos.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("title", "subtitle", "photos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The parameterized List type keeps the element type for Moshi's adapter lookup.
   */
  private val listOfComehomerProfileEventsPhotosAdapter:
      JsonAdapter<List<ComehomerProfileEventsPhotos>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ComehomerProfileEventsPhotos::class.java),
      emptySet(), "photos")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ComehomerProfileEventsPhotosItem").append(')')
  }

  override fun fromJson(reader: JsonReader): ComehomerProfileEventsPhotosItem {
    var title: String? = null
    var subtitle: String? = null
    var photos: List<ComehomerProfileEventsPhotos>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws at once, while an absent key is caught only after the loop; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> photos = listOfComehomerProfileEventsPhotosAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("photos", "photos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","photos":[]} leaves subtitle null, so this throws a missing-property
    // error.
    return ComehomerProfileEventsPhotosItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComehomerProfileEventsPhotosItem?) {
    // Nullable items must go through nullSafe, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("photos")
    listOfComehomerProfileEventsPhotosAdapter.toJson(writer, value_.photos)
    writer.endObject()
  }
}
