/*
 * Converts CompactOrganizer objects to and from JSON objects through Moshi, handing each
 * property's value to a delegate adapter built once from the Moshi instance given to the
 * constructor. Reading accepts keys in any order, matches them against a fixed name table and
 * keeps each value in a local. It builds the object only after the closing brace, so that required
 * keys can be checked. Writing emits all seven keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactOrganizerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompactOrganizer>() {
  /**
   * Each name's position is the index selectName returns, and it must match the branch numbers in
   * fromJson, so inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar",
      "display_name", "rating", "reviews", "location", "status")

  /**
   * One String delegate serves id, avatar and display_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reviews")

  /**
   * This delegate has the same String type as stringAdapter but is held as nullable, so a JSON
   * null for location is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(UserStatus::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(CompactOrganizer)"

  override fun fromJson(reader: JsonReader): CompactOrganizer {
    var id: String? = null
    var avatar: String? = null
    var display_name: String? = null
    var rating: Float? = null
    var reviews: Int? = null
    var location: String? = null
    var status: UserStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null throws here through unexpectedNull, while a key that never
      // appears is caught after the loop by missingProperty. A repeated key overwrites the earlier
      // value, so {"id":"a","id":"b"} yields id b.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> avatar = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("avatar", "avatar", reader)
        2 -> display_name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("display_name", "display_name", reader)
        3 -> rating = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rating", "rating", reader)
        4 -> reviews = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reviews", "reviews", reader)
        5 -> location = nullableStringAdapter.fromJson(reader)
        6 -> status = userStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only location may be null here; any other local still null means its key never appeared.
    return CompactOrganizer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        display_name = display_name ?: throw Util.missingProperty("display_name",
            "display_name", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
        location = location,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompactOrganizer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.name("reviews")
    intAdapter.toJson(writer, value_.reviews)
    writer.name("location")
    // A null location reaches the writer, and the writer's serializeNulls setting decides whether
    // the key is written.
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("status")
    userStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
