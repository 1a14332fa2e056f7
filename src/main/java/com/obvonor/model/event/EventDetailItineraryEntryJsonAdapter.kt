/*
 * Converts EventDetailItineraryEntry to and from a JSON object with the keys title, subtitle,
 * description, cover and images. The Kotlin property subTitle maps to the lower-case key subtitle
 * in both directions. Four string fields share one String adapter, and images uses a
 * list-of-strings adapter. All five are required and reject null, though images may be an empty
 * array. Values are held in locals until endObject, and the entry is built only when every key was
 * seen.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailItineraryEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailItineraryEntry>() {
  /**
   * The index order here sets the branch numbers in fromJson, so subtitle is 1 and images is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "description", "cover", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EventDetailItineraryEntry").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailItineraryEntry {
    var title: String? = null
    var subTitle: String? = null
    var description: String? = null
    var cover: String? = null
    var images: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // The error names both spellings: subTitle for the property and subtitle for the key.
        1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
            "subtitle", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // cover is a single string and images is a list, and neither is checked for format or
        // emptiness.
        3 -> cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
            "cover", reader)
        4 -> images = listOfOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If every key is present except cover, the loop ends normally and missingProperty is thrown
    // for cover.
    return EventDetailItineraryEntry(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailItineraryEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)
    writer.name("images")
    listOfOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
