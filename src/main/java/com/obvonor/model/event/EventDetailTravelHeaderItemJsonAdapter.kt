/*
 * Converts EventDetailTravelHeaderItem to and from a JSON object with the keys title, duration,
 * cover, badges and startingAt. Reading makes one pass over the object and matches each key
 * against a prepared option table. Each value goes to an adapter fetched from Moshi at
 * construction. Only after the closing brace does it check that the four required fields arrived.
 * Writing emits the same five keys in a fixed order.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailTravelHeaderItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetailTravelHeaderItem>() {
  /**
   * Key order here fixes the indexes 0 to 4 that selectName returns in fromJson, so any reordering
   * must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "duration", "cover",
      "badges", "startingAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfShowCaseBadgeAdapter: JsonAdapter<List<ShowCaseBadge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowCaseBadge::class.java),
      emptySet(), "badges")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startingAt")

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EventDetailTravelHeaderItem").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailTravelHeaderItem {
    var title: String? = null
    var duration: String? = null
    var cover: String? = null
    var badges: List<ShowCaseBadge>? = null
    var startingAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for any required key throws at
      // once instead of waiting for the missing-field check below.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        2 -> cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover",
            reader)
        3 -> badges = listOfShowCaseBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges", reader)
        // startingAt alone may be null or absent, and either case leaves it null in the result.
        4 -> startingAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, reported by its name.
    return EventDetailTravelHeaderItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
        badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
        startingAt = startingAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailTravelHeaderItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)
    writer.name("badges")
    listOfShowCaseBadgeAdapter.toJson(writer, value_.badges)
    writer.name("startingAt")
    // Whether a null startingAt shows up in the output depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.startingAt)
    writer.endObject()
  }
}
