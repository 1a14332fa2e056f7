/*
 * Reads and writes a gallery section as a two-key JSON object. The constructor obtains one adapter
 * per field from Moshi, and both methods reuse them. fromJson fills nullable locals while walking
 * the keys and builds the section only after the object closes. toJson always writes "type" before
 * "item".
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class EventDetailGallerySectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailGallerySection>() {
  /**
   * The option order fixes the indexes: selectName gives 0 for "type", 1 for "item" and -1 for any
   * other key, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailGalleryItemAdapter: JsonAdapter<EventDetailGalleryItem> =
      moshi.adapter(EventDetailGalleryItem::class.java, emptySet(), "item")

  override fun toString(): String = "GeneratedJsonAdapter(EventDetailGallerySection)"

  override fun fromJson(reader: JsonReader): EventDetailGallerySection {
    var type: EventDetailSectionType? = null
    var item: EventDetailGalleryItem? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> item = eventDetailGalleryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only here, after unknown keys have been skipped and the object has
    // ended.
    return EventDetailGallerySection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailGallerySection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailGalleryItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
