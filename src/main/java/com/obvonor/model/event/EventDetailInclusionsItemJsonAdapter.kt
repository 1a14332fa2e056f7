/*
 * Converts an inclusions item to and from a JSON object whose only known key, "items", holds an
 * array of entries. A single list adapter, built from Moshi in the constructor, handles the whole
 * array in both directions. fromJson keeps the list in a nullable local until the object ends.
 * toJson always writes the key, even for an empty list.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class EventDetailInclusionsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailInclusionsItem>() {
  /**
   * With one option, selectName yields 0 for "items" and -1 for every other key, so extra keys are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfEventDetailInclusionsEntryAdapter:
      JsonAdapter<List<EventDetailInclusionsEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EventDetailInclusionsEntry::class.java), emptySet(), "entries")

  override fun toString(): String = "GeneratedJsonAdapter(EventDetailInclusionsItem)"

  override fun fromJson(reader: JsonReader): EventDetailInclusionsItem {
    var entries: List<EventDetailInclusionsEntry>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array fails here, naming both the property and its JSON key. An empty
        // array is accepted as an empty list.
        0 -> entries = listOfEventDetailInclusionsEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entries", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "items" never appeared, construction fails with a missing-property error.
    return EventDetailInclusionsItem(
        entries = entries ?: throw Util.missingProperty("entries", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailInclusionsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfEventDetailInclusionsEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
