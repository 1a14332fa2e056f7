/*
 * Reads and writes EventDetailUnknownSection as a JSON object whose only recognized key is type.
 * Every other key is skipped on read, so extra data in the object is dropped and never written
 * back out.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailUnknownSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailUnknownSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
      moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

  /**
   * 47 is 21 for the prefix, 25 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EventDetailUnknownSection").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailUnknownSection {
    var type: EventDetailSectionType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without type, including an empty object, throws here.
    return EventDetailUnknownSection(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * The output always holds exactly the type key, whatever the input had.
   */
  override fun toJson(writer: JsonWriter, value_: EventDetailUnknownSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    eventDetailSectionTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
