/*
 * Converts PreselectedValue to and from a JSON object with the keys filter_id and filter_value,
 * decoding the value with Moshi's Any adapter. Both keys are required and must not be null. A JSON
 * null raises unexpectedNull at once, and a missing key raises missingProperty once the object has
 * been read.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreselectedValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreselectedValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filter_id", "filter_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "filter_id")

  /**
   * Moshi's Any adapter returns whatever the JSON holds, such as a Boolean, String, Double, List
   * or Map. PreselectedValue's accessors then check which of these it is.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(),
      "filter_value")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("PreselectedValue").append(')')
  }

  override fun fromJson(reader: JsonReader): PreselectedValue {
    var filterId: String? = null
    var filterValue: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter_id",
            "filter_id", reader)
        1 -> filterValue = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter_value",
            "filter_value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so the object is fully consumed before
    // either error is thrown.
    return PreselectedValue(
        filter_id = filterId ?: throw Util.missingProperty("filter_id", "filter_id", reader),
        filter_value = filterValue ?: throw Util.missingProperty("filter_value", "filter_value",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreselectedValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter_id")
    stringAdapter.toJson(writer, value_.filter_id)
    writer.name("filter_value")
    // On writing, the Any adapter chooses an adapter from the runtime class of the value.
    anyAdapter.toJson(writer, value_.filter_value)
    writer.endObject()
  }
}
