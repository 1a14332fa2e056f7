/*
 * Converts EventTickets to and from a JSON object holding four required integer counts and an
 * optional queues object. Reading matches each key against a fixed name table, stores values in
 * nullable locals, skips unknown keys, and builds the object only after the closing brace. Absent
 * counts therefore fail only at construction. Writing emits the five keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTicketsJsonAdapter(moshi: Moshi) : JsonAdapter<EventTickets>() {
  /**
   * Positions in this table are the numbers selectName returns in fromJson, so reordering the
   * names would send values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "reserved", "available",
      "sold", "queues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "total")

  private val nullableQueuesAdapter: JsonAdapter<Queues?> = moshi.adapter(Queues::class.java,
      emptySet(), "queues")

  override fun toString(): String = "GeneratedJsonAdapter(EventTickets)"

  override fun fromJson(reader: JsonReader): EventTickets {
    var total: Int? = null
    var reserved: Int? = null
    var available: Int? = null
    var sold: Int? = null
    var queues: Queues? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a count is rejected here at once, unlike an absent key, which
        // fails only when the object is built.
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> reserved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserved",
            "reserved", reader)
        2 -> available = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "available", reader)
        3 -> sold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sold", "sold", reader)
        // Only queues tolerates a null value or an absent key, and it stays null in both cases.
        4 -> queues = nullableQueuesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader sits on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"total":5,"reserved":1,"available":4} has no sold key, so missingProperty throws
    // for sold after the whole object is consumed.
    return EventTickets(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        reserved = reserved ?: throw Util.missingProperty("reserved", "reserved", reader),
        available = available ?: throw Util.missingProperty("available", "available", reader),
        sold = sold ?: throw Util.missingProperty("sold", "sold", reader),
        queues = queues
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventTickets?) {
    // Output always opens an object, so a null value is refused rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("reserved")
    intAdapter.toJson(writer, value_.reserved)
    writer.name("available")
    intAdapter.toJson(writer, value_.available)
    writer.name("sold")
    intAdapter.toJson(writer, value_.sold)
    writer.name("queues")
    nullableQueuesAdapter.toJson(writer, value_.queues)
    writer.endObject()
  }
}
