/*
 * Converts EventCardCover to and from a JSON object with the keys title, subtitle and url, using
 * Moshi adapters. fromJson reads keys in any order into locals, skips unknown keys, and builds the
 * cover only after the whole object is consumed. toJson writes all three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [EventCardCover].
 */
public class EventCardCoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCardCover>() {
  /**
   * Indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "url")

  /**
   * One nullable String adapter serves both title and subtitle.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * A JSON null for url still comes back from this adapter as null, and fromJson rejects it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = "GeneratedJsonAdapter(EventCardCover)"

  public override fun fromJson(reader: JsonReader): EventCardCover {
    var title: String? = null
    var subtitle: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> title = this.nullableStringAdapter.fromJson(reader)
        1 -> subtitle = this.nullableStringAdapter.fromJson(reader)
        // An explicit JSON null url fails here with unexpectedNull, while an absent url fails
        // later with missingProperty.
        2 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent title or subtitle stays null, but an absent url throws, so {"title":"A"} alone
    // cannot be parsed.
    return EventCardCover(
        title = title,
        subtitle = subtitle,
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventCardCover?) {
    // Only non-null values are accepted, so callers that need to write a JSON null must wrap this
    // adapter with nullSafe.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    this.nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
