/*
 * Reads and writes EventDetailBookmarkItem as a JSON object with the string keys "title", "text"
 * and "icon". One string adapter from the supplied Moshi serves all three fields. fromJson gathers
 * the values in a single pass and constructs the item after endObject, while toJson emits the keys
 * in that fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDetailBookmarkItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailBookmarkItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "icon")

  /**
   * The same adapter is reused for text and icon, even though it is requested with "title".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EventDetailBookmarkItem").append(')')
    }

  public override fun fromJson(reader: JsonReader): EventDetailBookmarkItem {
    var title: String? = null
    var text: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws immediately instead of being treated as
        // missing.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field must appear: for example, {"title":"a","text":"b"} throws a missing-property
    // error for "icon".
    return EventDetailBookmarkItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDetailBookmarkItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
