/*
 * Converts EventUser to and from a JSON object whose four keys are all required and non-null.
 * fromJson gathers values into nullable locals as keys arrive in any order, skips unrecognized
 * keys, and builds the user once the object closes. toJson writes the keys in a fixed order, using
 * one shared String adapter and a UserStatus adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventUserJsonAdapter(moshi: Moshi) : JsonAdapter<EventUser>() {
  /**
   * Positions here match the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullname", "avatar",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(UserStatus::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(EventUser)"

  override fun fromJson(reader: JsonReader): EventUser {
    var id: String? = null
    var fullname: String? = null
    var avatar: String? = null
    var status: UserStatus? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fullname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullname",
            "fullname", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
            reader)
        // A status given as JSON null is rejected immediately rather than treated as missing.
        3 -> status = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","fullname":"A","avatar":"x"} has no status key, so construction throws
    // missingProperty for status.
    return EventUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullname = fullname ?: throw Util.missingProperty("fullname", "fullname", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventUser?) {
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
    writer.name("status")
    userStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
