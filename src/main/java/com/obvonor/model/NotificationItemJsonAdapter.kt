/*
 * Converts NotificationItem to and from a JSON object with the keys id and avatar. One string
 * adapter is resolved from Moshi once and serves both fields, since both are non-null strings.
 * fromJson matches names against the options table, skips unknown keys, and throws if either value
 * is null or either key is missing. toJson writes id and then avatar, and rejects a null item.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * val nullableNotificationItem : NotificationItem? = NotificationItem(
 *   id = /* value */ ,
 *   avatar = /* value */ ,
 * )
 * ```
 */
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
)
class NotificationItemJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationItem?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  override fun fromJson(reader: JsonReader): NotificationItem {
    var id: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 and 1 follow the order of the names in options, so reordering that list means
        // swapping these branches.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked first, so a body missing both keys reports id.
    return NotificationItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationItem").append(')') }
}
