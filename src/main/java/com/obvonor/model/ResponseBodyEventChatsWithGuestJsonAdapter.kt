/*
 * Reads and writes ResponseBodyEventChatsWithGuest as a JSON object holding one required string,
 * channel_url. fromJson matches each key against options, skips unknown keys, and builds the
 * object only after endObject; toJson writes that one key back.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseBodyEventChatsWithGuestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseBodyEventChatsWithGuest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel_url")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ResponseBodyEventChatsWithGuest").append(')') }

  public override fun fromJson(reader: JsonReader): ResponseBodyEventChatsWithGuest {
    var channelUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once with unexpectedNull; if the key repeats, the last value
        // wins.
        0 -> channelUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_url",
            "channel_url", reader)
        else -> {
          // selectName leaves an unmatched name unconsumed, so it is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseBodyEventChatsWithGuest(
        channel_url = channelUrl ?: throw Util.missingProperty("channel_url", "channel_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseBodyEventChatsWithGuest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_url")
    stringAdapter.toJson(writer, value_.channel_url)
    writer.endObject()
  }
}
