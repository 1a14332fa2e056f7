/*
 * Converts UserNotificationAttachments to and from a JSON object with the string keys type and
 * url, both required and non-null. fromJson scans the object once, skips unknown keys, keeps the
 * last value of any repeated key and builds the object after endObject. toJson writes type, then
 * url. type is read as a plain string, and its value is not checked.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserNotificationAttachmentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserNotificationAttachments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserNotificationAttachments").append(')') }

  override fun fromJson(reader: JsonReader): UserNotificationAttachments {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // url is taken as any string, and no format is checked here.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserNotificationAttachments(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * Null input is rejected before any token is written, so the writer is left untouched.
   */
  override fun toJson(writer: JsonWriter, value_: UserNotificationAttachments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
