/*
 * Converts FollowPayload to and from a JSON object keyed by users, handing the list to Moshi's
 * List<FollowedUser> adapter. Reading walks the object's names and skips unknown ones; writing
 * emits that single key.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FollowPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowPayload>() {
  /**
   * selectName returns 0 for "users" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val listOfFollowedUserAdapter: JsonAdapter<List<FollowedUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FollowedUser::class.java),
      emptySet(), "users")

  override fun toString(): String = "GeneratedJsonAdapter(FollowPayload)"

  override fun fromJson(reader: JsonReader): FollowPayload {
    var users: List<FollowedUser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated users key overwrites the earlier value; an explicit null throws at once.
        0 -> users = listOfFollowedUserAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("users", "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, users is still null here and a missing-property error is thrown.
    return FollowPayload(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfFollowedUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
