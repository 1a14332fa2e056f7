/*
 * Reads and writes EventDetailTravelHeaderSection as a JSON object with a type key and a nested
 * item object. The adapter Moshi returns for EventDetailTravelHeaderItem parses the item's fields,
 * so that adapter's required-field rules apply inside the nested object. On read, both keys must
 * be present and non-null.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailTravelHeaderSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailTravelHeaderSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailTravelHeaderItemAdapter: JsonAdapter<EventDetailTravelHeaderItem> =
      moshi.adapter(EventDetailTravelHeaderItem::class.java, emptySet(), "item")

  /**
   * 52 is 21 for the prefix, 30 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EventDetailTravelHeaderSection").append(')')
      }

  override fun fromJson(reader: JsonReader): EventDetailTravelHeaderSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailTravelHeaderItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is type and 1 is item, following the options list. A later duplicate key replaces
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        1 -> item = eventDetailTravelHeaderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type is reported before a missing item because the arguments are evaluated in
    // order.
    return EventDetailTravelHeaderSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailTravelHeaderSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailTravelHeaderItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
