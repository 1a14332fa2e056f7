/*
 * Converts EventDetailInclusionsEntry to and from a JSON object with the keys label and icon.
 * label is required and must not be null. icon may be absent or null, and then it stays null.
 * fromJson skips unknown keys and builds the entry after endObject, and toJson writes label, then
 * icon.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailInclusionsEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailInclusionsEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * A second String adapter of nullable type lets icon accept null without the check that label
   * gets.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EventDetailInclusionsEntry").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailInclusionsEntry {
    var label: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDetailInclusionsEntry(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailInclusionsEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("icon")
    // A null icon goes through the nullable adapter, and whether it is emitted depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
