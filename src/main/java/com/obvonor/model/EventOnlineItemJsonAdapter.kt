/*
 * Converts EventOnlineItem to and from a JSON object whose keys descriptor, order_id and
 * next_page_offset must all be present and non-null. fromJson walks the object key by key and
 * routes each value to the CompactEvent adapter or to the single String adapter shared by both
 * string fields. It ignores unknown keys and checks for absent keys only after endObject. toJson
 * writes the three keys in that fixed order and throws when given a null item.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventOnlineItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventOnlineItem>() {
  /**
   * The order here defines the indices 0 to 2 that selectName hands to the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descriptor", "order_id",
      "next_page_offset")

  private val compactEventAdapter: JsonAdapter<CompactEvent> =
      moshi.adapter<CompactEvent>(CompactEvent::class.java, emptySet(), "descriptor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "order_id")

  override fun fromJson(reader: JsonReader): EventOnlineItem {
    var descriptor: CompactEvent? = null
    var order_id: String? = null
    var next_page_offset: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> descriptor = compactEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptor", "descriptor", reader)
        1 -> order_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id", "order_id", reader)
        2 -> next_page_offset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_page_offset", "next_page_offset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, so JSON lacking next_page_offset is read to its end before
    // missingProperty is thrown.
    return EventOnlineItem(
        descriptor = descriptor ?: throw Util.missingProperty("descriptor", "descriptor", reader),
        order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
        next_page_offset = next_page_offset ?: throw Util.missingProperty("next_page_offset", "next_page_offset", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: EventOnlineItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descriptor")
    compactEventAdapter.toJson(writer, value.descriptor)
    writer.name("order_id")
    stringAdapter.toJson(writer, value.order_id)
    writer.name("next_page_offset")
    stringAdapter.toJson(writer, value.next_page_offset)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 characters of prefix, 15 of EventOnlineItem and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventOnlineItem").append(')')
    }
}
