/*
 * Reads and writes EventDetailCountdownItem as a JSON object with a single "end" key. The Date
 * value is converted by whatever Date adapter the supplied Moshi provides, so the date format in
 * the JSON is decided there, not here.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class EventDetailCountdownItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailCountdownItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("end")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "end")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EventDetailCountdownItem").append(')')
    }

  public override fun fromJson(reader: JsonReader): EventDetailCountdownItem {
    var end: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null "end" throws immediately.
        0 -> end = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with end still null and throws a missing-property error.
    return EventDetailCountdownItem(
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDetailCountdownItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("end")
    dateAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
