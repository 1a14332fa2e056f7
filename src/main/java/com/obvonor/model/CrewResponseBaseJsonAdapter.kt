/*
 * Moshi adapter for CrewResponseBase. id and title must be present and non-null, while
 * description, image_url, kpis and joined may be absent or JSON null and then end up null. Reading
 * loops over the object's keys into locals and builds the object after endObject. Writing passes
 * each property through the same adapters, in the same key order as options.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrewResponseBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewResponseBase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "image_url", "kpis", "joined")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String type as stringAdapter but held as String?, so a JSON null is passed through
   * instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val nullableCrewKpisAdapter: JsonAdapter<CrewKpis?> = moshi.adapter(CrewKpis::class.java, emptySet(),
      "kpis")

  /**
   * javaObjectType asks for the boxed Boolean, which can carry null; the primitive boolean class
   * could not.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "joined")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CrewResponseBase").append(')') }

  override fun fromJson(reader: JsonReader): CrewResponseBase {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var image_url: String? = null
    var kpis: CrewKpis? = null
    var joined: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // Optional fields take whatever the adapter returns, null included, and need no check
        // after the loop.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> image_url = nullableStringAdapter.fromJson(reader)
        4 -> kpis = nullableCrewKpisAdapter.fromJson(reader)
        5 -> joined = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and title are checked here. For example, {"id":"7","title":"Run"} yields a crew
    // whose description, image_url, kpis and joined are all null.
    return CrewResponseBase(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        image_url = image_url,
        kpis = kpis,
        joined = joined
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrewResponseBase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.image_url)
    writer.name("kpis")
    nullableCrewKpisAdapter.toJson(writer, value_.kpis)
    writer.name("joined")
    nullableBooleanAdapter.toJson(writer, value_.joined)
    writer.endObject()
  }
}
