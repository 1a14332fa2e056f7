/*
 * Converts UserPosition to and from a JSON object with the keys title, subtitle and location. The
 * two strings share one String adapter, and location is parsed by whatever adapter the Moshi
 * instance holds for Location. All three are required: an explicit null throws inside the loop,
 * and a missing key throws when the object is built after endObject. toJson writes the keys in the
 * order title, subtitle, location.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPositionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserPosition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * A malformed location object makes the whole UserPosition read fail.
   */
  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "location")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserPosition").append(')') }

  override fun fromJson(reader: JsonReader): UserPosition {
    var title: String? = null
    var subtitle: String? = null
    var location: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For a body with title and location but no subtitle, the loop finishes normally and
    // missingProperty is thrown for subtitle here.
    return UserPosition(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
