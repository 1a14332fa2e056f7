/*
 * Maps EventDetailOrganizersSection to and from a JSON object with a type key and an item key. The
 * type value goes through the adapter Moshi supplies for EventDetailSectionType. The item value
 * goes to the adapter Moshi resolves for EventDetailOrganizersItem, so that nested object's own
 * required-key rules apply inside item. Both fields are required: a JSON null throws during
 * reading, and an absent key throws only once the whole object has been read. Unknown keys are
 * skipped.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailOrganizersSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailOrganizersSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailOrganizersItemAdapter: JsonAdapter<EventDetailOrganizersItem> =
      moshi.adapter(EventDetailOrganizersItem::class.java, emptySet(), "item")

  /**
   * Capacity 50 covers the 22 characters of fixed text plus the 28-character class name.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EventDetailOrganizersSection").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailOrganizersSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailOrganizersItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> item = eventDetailOrganizersItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDetailOrganizersSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailOrganizersSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailOrganizersItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
