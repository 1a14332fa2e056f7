/*
 * Converts a ReferredUser to and from a JSON object with the keys id, fullname and avatar, using
 * one shared String adapter for all three. Reading matches each key against options by index,
 * skips unknown keys, and fails either on a null value or, once the object ends, on any key that
 * never appeared. Writing emits all three keys in a fixed order and rejects a null ReferredUser.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferredUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferredUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullname", "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReferredUser").append(')')
   }

  override fun fromJson(reader: JsonReader): ReferredUser {
    var id: String? = null
    var fullname: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 for id, 1 for fullname, 2 for avatar, and -1 for
      // any other name.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fullname = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullname", "fullname", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("avatar", "avatar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, because each match simply overwrites the local
    // variable.
    return ReferredUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullname = fullname ?: throw Util.missingProperty("fullname", "fullname", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReferredUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fullname")
    stringAdapter.toJson(writer, value_.fullname)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
