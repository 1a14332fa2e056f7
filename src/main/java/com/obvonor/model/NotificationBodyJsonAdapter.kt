/*
 * Converts NotificationBody to and from a JSON object with the keys type and resource_id. fromJson
 * matches names against the options table, reads type with a non-null string adapter and
 * resource_id with a nullable one, and skips unknown keys. type must be present and non-null or
 * reading throws, while a null or missing resource_id just stays null. fromJson never returns
 * null, even though the adapter is declared over NotificationBody?. toJson writes type and then
 * resource_id, and rejects a null body.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * val nullableNotificationBody : NotificationBody? = NotificationBody(
 *   type = /* value */ ,
 *   resource_id = /* value */ ,
 * )
 * ```
 */
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
)
class NotificationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationBody?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "resource_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "resource_id")

  override fun fromJson(reader: JsonReader): NotificationBody {
    var type: String? = null
    var resourceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // An explicit JSON null and an absent key both leave resourceId null, so the two cases
        // can't be told apart after parsing.
        1 -> resourceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationBody(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        resource_id = resourceId
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value.resource_id)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationBody").append(')') }
}
