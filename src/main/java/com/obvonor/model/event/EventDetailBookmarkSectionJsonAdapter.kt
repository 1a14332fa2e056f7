/*
 * Reads and writes EventDetailBookmarkSection as a JSON object whose "type" and "item" values go
 * to adapters taken from the supplied Moshi. fromJson accepts the keys in any order in one pass
 * and builds the section after endObject. toJson always writes "type" first, then "item".
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDetailBookmarkSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailBookmarkSection>() {
  /**
   * selectName maps "type" to 0, "item" to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailBookmarkItemAdapter: JsonAdapter<EventDetailBookmarkItem> =
      moshi.adapter(EventDetailBookmarkItem::class.java, emptySet(), "item")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EventDetailBookmarkSection").append(')')
    }

  public override fun fromJson(reader: JsonReader): EventDetailBookmarkSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailBookmarkItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // A null nested item throws here, and a second "item" key would replace the first.
        1 -> item = eventDetailBookmarkItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"item":{...}} alone, type is still null here, and a missing-property error names
    // "type".
    return EventDetailBookmarkSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDetailBookmarkSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailBookmarkItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
