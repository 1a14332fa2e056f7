/*
 * Reads and writes EventDetailAnchorsSection as a JSON object with "type" and "item" keys, handing
 * each value to an adapter taken from the supplied Moshi. fromJson collects the values in one pass
 * and builds the section only after endObject, while toJson writes both keys in a fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDetailAnchorsSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailAnchorsSection>() {
  /**
   * Key order sets the indexes selectName returns: 0 for "type", 1 for "item", and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailAnchorsItemAdapter: JsonAdapter<EventDetailAnchorsItem> =
      moshi.adapter(EventDetailAnchorsItem::class.java, emptySet(), "item")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EventDetailAnchorsSection").append(')')
    }

  public override fun fromJson(reader: JsonReader): EventDetailAnchorsSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailAnchorsItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> item = eventDetailAnchorsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also drops nested values, so unknown keys never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking "item" reaches here with item still null and throws a missing-property
    // error.
    return EventDetailAnchorsSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDetailAnchorsSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailAnchorsItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
