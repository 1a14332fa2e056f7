/*
 * Converts FollowResponse to and from a JSON object with the keys match, chat_id and kpis. Reading
 * fills local variables inside a key-matching loop and only builds the value after the object
 * closes, so keys may arrive in any order. Writing emits match, chat_id and kpis in that fixed
 * order, and nested KPI objects go through the UserKpis adapter supplied by Moshi.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is match, 1 is chat_id and 2
   * is kpis.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("match",
      "chat_id",
      "kpis")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "match")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chat_id")

  private val nullableUserKpisAdapter: JsonAdapter<UserKpis?> = moshi.adapter(UserKpis::class.java,
      emptySet(), "kpis")

  override fun fromJson(reader: JsonReader): FollowResponse {
    var match: Boolean? = null
    var chat_id: String? = null
    var kpis: UserKpis? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for match throws at once, while a missing match key is only caught after the
        // loop.
        0 -> match = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match", "match",
            reader)
        1 -> chat_id = nullableStringAdapter.fromJson(reader)
        2 -> kpis = nullableUserKpisAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields do not break parsing, and a repeated key
          // keeps its last value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FollowResponse(
        match = match ?: throw Util.missingProperty("match", "match", reader),
        chat_id = chat_id,
        kpis = kpis
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match")
    booleanAdapter.toJson(writer, value_.match)
    writer.name("chat_id")
    nullableStringAdapter.toJson(writer, value_.chat_id)
    writer.name("kpis")
    nullableUserKpisAdapter.toJson(writer, value_.kpis)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FollowResponse)"
}
