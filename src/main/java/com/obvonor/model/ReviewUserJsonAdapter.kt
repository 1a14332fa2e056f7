/*
 * Reads and writes ReviewUser as a JSON object keyed "id", "display_name" and "avatar", sharing
 * one String adapter for all three fields. Reading collects each matched key into a nullable local
 * and skips unknown keys. It constructs the user after the object ends. Writing emits the keys in
 * that same order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewUser>() {
  /**
   * Positions 0 to 2 must match the when-branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewUser)"

  override fun fromJson(reader: JsonReader): ReviewUser {
    reader.beginObject()
    var id: String? = null
    var display_name: String? = null
    var avatar: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every field is non-null, so an explicit JSON null for any key fails at once rather than
        // at construction.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> display_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name",
            "display_name", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here means its key never appeared, which is reported as a missing
    // property; for example {"id":"a","avatar":"b"} fails on display_name.
    return ReviewUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        display_name = display_name ?: throw Util.missingProperty("display_name", "display_name",
            reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
