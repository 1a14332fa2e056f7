/*
 * Converts EventOfflineItem to and from a JSON object with three required, non-null keys:
 * descriptor, order_id and next_page_offset. Reading matches each key against the options table
 * and hands its value to the CompactEvent or String adapter fetched from Moshi at construction. It
 * skips unknown keys and builds the item only once the object is closed. Writing emits the same
 * three keys in that fixed order through the same adapters, and rejects a null item.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventOfflineItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventOfflineItem>() {
  /**
   * selectName returns the position in this list, so the when-branches 0, 1 and 2 rely on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descriptor", "order_id",
      "next_page_offset")

  private val compactEventAdapter: JsonAdapter<CompactEvent> =
      moshi.adapter<CompactEvent>(CompactEvent::class.java, emptySet(), "descriptor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "order_id")

  override fun fromJson(reader: JsonReader): EventOfflineItem {
    var descriptor: CompactEvent? = null
    var order_id: String? = null
    var next_page_offset: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, while a repeated key just overwrites the earlier value.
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
    return EventOfflineItem(
        descriptor = descriptor ?: throw Util.missingProperty("descriptor", "descriptor", reader),
        order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
        next_page_offset = next_page_offset ?: throw Util.missingProperty("next_page_offset", "next_page_offset", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: EventOfflineItem?) {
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
   * Capacity 38 is the exact length: 21 for the prefix, 16 for EventOfflineItem and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EventOfflineItem").append(')')
    }
}
