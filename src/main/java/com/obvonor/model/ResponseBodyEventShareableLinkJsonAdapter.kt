/*
 * Reads and writes ResponseBodyEventShareableLink as a JSON object with one required string key,
 * link. fromJson fills a nullable local in a selectName loop, skips unknown keys, and calls the
 * constructor only after the closing brace is consumed.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseBodyEventShareableLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseBodyEventShareableLink>() {
  /**
   * Slot 0 is link; selectName returns -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResponseBodyEventShareableLink").append(')') }

  public override fun fromJson(reader: JsonReader): ResponseBodyEventShareableLink {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for link is rejected when read, not left for the constructor.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseBodyEventShareableLink(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseBodyEventShareableLink?) {
    if (value_ == null) {
      // Callers with nullable values must wrap this adapter with nullSafe(), which handles null
      // before this runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
