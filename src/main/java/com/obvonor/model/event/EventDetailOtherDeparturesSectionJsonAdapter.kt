/*
 * Reads and writes EventDetailOtherDeparturesSection as a JSON object with keys type and item.
 * fromJson walks the object once and hands each recognised key to the child adapter that Moshi
 * supplied at construction. It builds the section only after endObject, so both fields must be
 * present by then. toJson emits both keys in a fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailOtherDeparturesSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailOtherDeparturesSection>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches:
   * 0 is type, 1 is item.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  private val eventDetailOtherDeparturesItemAdapter: JsonAdapter<EventDetailOtherDeparturesItem> =
      moshi.adapter(EventDetailOtherDeparturesItem::class.java, emptySet(), "item")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EventDetailOtherDeparturesSection").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailOtherDeparturesSection {
    var type: EventDetailSectionType? = null
    var item: EventDetailOtherDeparturesItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected right away, while an absent key is caught later by
            // missingProperty.
            type = eventDetailSectionTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            item = eventDetailOtherDeparturesItemAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("item", "item", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, since each branch overwrites the local.
    return EventDetailOtherDeparturesSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailOtherDeparturesSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    eventDetailOtherDeparturesItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
