/*
 * Serializes ReportUserRequest as a JSON object with a required reason and a nullable event_id.
 * Two string adapters are used so that only reason rejects null. fromJson skips unknown keys and
 * leaves event_id null when the key is missing or holds JSON null. toJson writes both names every
 * time.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportUserRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "event_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "event_id")

  /**
   * The capacity of 39 fits the output exactly: 20 characters for the prefix, 2 for the
   * parentheses and 17 for the class name.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("ReportUserRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReportUserRequest {
    var reason: String? = null
    var event_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> reason = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reason", "reason", reader)
        // No check is made here, so {"reason":"x","event_id":null} yields a null event_id.
        1 -> event_id = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReportUserRequest(
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        event_id = event_id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReportUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    // When event_id is null, whether this key appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value_.event_id)
    writer.endObject()
  }
}
