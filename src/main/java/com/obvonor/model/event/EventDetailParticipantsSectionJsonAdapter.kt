/*
 * Reads and writes EventDetailParticipantsSection as a JSON object holding type and item. Each
 * value goes to an adapter obtained from Moshi when this adapter is built. Reading accepts keys in
 * any order and ignores unknown ones. The section is built only after the object closes, so a
 * missing key fails at that point. Writing emits type, then item.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailParticipantsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailParticipantsSection>() {
  /**
   * Positions here are the case numbers selectName returns: 0 for type, 1 for item.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailParticipantsItemAdapter: JsonAdapter<EventDetailParticipantsItem> =
      moshi.adapter(EventDetailParticipantsItem::class.java, emptySet(), "item")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EventDetailParticipantsSection").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailParticipantsSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailParticipantsItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = eventDetailSectionTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            item = eventDetailParticipantsItemAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("item", "item", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it first, then
          // skipValue consumes its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDetailParticipantsSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailParticipantsSection?) {
    // A null section is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailParticipantsItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
