/*
 * Reads and writes EventV4CrewDetails as an object with a nested crew and a joined flag, both
 * required and non-null. The crew value goes through the adapter Moshi supplies for
 * CrewResponseBase, so that type's required id and title apply inside this object too.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventV4CrewDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventV4CrewDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crew", "joined")

  private val crewResponseBaseAdapter: JsonAdapter<CrewResponseBase> = moshi.adapter(CrewResponseBase::class.java, emptySet(),
      "crew")

  /**
   * The boxed Boolean type lets the adapter report a JSON null, which fromJson then turns into an
   * error rather than a default of false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "joined")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventV4CrewDetails").append(')') }

  override fun fromJson(reader: JsonReader): EventV4CrewDetails {
    var crew: CrewResponseBase? = null
    var joined: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> crew = crewResponseBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crew",
            "crew", reader)
        1 -> joined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined",
            "joined", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input with a crew object but no top-level joined key fails here, even though the nested
    // crew may carry its own nullable joined.
    return EventV4CrewDetails(
        crew = crew ?: throw Util.missingProperty("crew", "crew", reader),
        joined = joined ?: throw Util.missingProperty("joined", "joined", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventV4CrewDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crew")
    crewResponseBaseAdapter.toJson(writer, value_.crew)
    writer.name("joined")
    booleanAdapter.toJson(writer, value_.joined)
    writer.endObject()
  }
}
