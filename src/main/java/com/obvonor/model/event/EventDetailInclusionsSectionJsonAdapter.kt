/*
 * Maps an inclusions section to and from a JSON object with the keys "type" and "item". Each value
 * is delegated to an adapter that Moshi supplies once in the constructor. Reading accepts the keys
 * in any order, ignores others, and constructs the section only when both were seen. Writing emits
 * both keys in fixed order and refuses a null section.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class EventDetailInclusionsSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailInclusionsSection>() {
  /**
   * The index of each name is the number that the when branches match: 0 is "type", 1 is "item".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailInclusionsItemAdapter: JsonAdapter<EventDetailInclusionsItem> =
      moshi.adapter(EventDetailInclusionsItem::class.java, emptySet(), "item")

  override fun toString(): String = "GeneratedJsonAdapter(EventDetailInclusionsSection)"

  override fun fromJson(reader: JsonReader): EventDetailInclusionsSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailInclusionsItem? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value under a known key throws immediately. Duplicates are not rejected, so the
        // last occurrence wins.
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> item = eventDetailInclusionsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject. The type is checked before the item, so when both are
    // absent, only "type" is reported.
    return EventDetailInclusionsSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailInclusionsSection?) {
    // Writing JSON null is left to a nullSafe wrapper, so a bare null is refused here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailInclusionsItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
