/*
 * Reads and writes FollowedUser as a JSON object with the keys id and why. Both fields share one
 * String adapter, and each must be present and non-null. Keys may arrive in any order, and unknown
 * keys are skipped.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowedUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowedUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "why")

  /**
   * This adapter is shared by id and why, since both are plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): FollowedUser {
    var id: String? = null
    var why: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here and names the field; an absent key is only detected after
        // endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> why = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("why", "why",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if either key never appeared; for example, {"id":"a"} fails on why.
    return FollowedUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        why = why ?: throw Util.missingProperty("why", "why", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowedUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("why")
    stringAdapter.toJson(writer, value_.why)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FollowedUser)"
}
