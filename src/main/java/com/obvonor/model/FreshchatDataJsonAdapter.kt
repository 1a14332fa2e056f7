/*
 * Converts FreshchatData to and from a JSON object keyed top_host, new_host and accounting_area,
 * mapping those keys onto the Kotlin property names. Every field is nullable, so reading never
 * fails on a missing or null key; an absent key just leaves its property null. Writing uses the
 * JSON names in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FreshchatDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FreshchatData>() {
  /**
   * Positions 0 to 2 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top_host",
      "new_host",
      "accounting_area")

  /**
   * The boxed Boolean type lets a JSON null read back as null rather than failing; both flags
   * share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isTopHost")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountingArea")

  override fun fromJson(reader: JsonReader): FreshchatData {
    var isTopHost: Boolean? = null
    var isNewHost: Boolean? = null
    var accountingArea: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isTopHost = nullableBooleanAdapter.fromJson(reader)
        1 -> isNewHost = nullableBooleanAdapter.fromJson(reader)
        2 -> accountingArea = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, and a repeated key keeps its last value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreshchatData(
        isTopHost = isTopHost,
        isNewHost = isNewHost,
        accountingArea = accountingArea
    )
  }

  override fun toJson(writer: JsonWriter, value_: FreshchatData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top_host")
    nullableBooleanAdapter.toJson(writer, value_.isTopHost)
    writer.name("new_host")
    nullableBooleanAdapter.toJson(writer, value_.isNewHost)
    writer.name("accounting_area")
    nullableStringAdapter.toJson(writer, value_.accountingArea)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FreshchatData)"
}
