/*
 * Reads and writes ComehomerProfileDescriptionItem as a JSON object with the required string keys
 * "title" and "description", using one String adapter for both. fromJson collects the values in
 * any key order, ignores unknown keys, and throws if either key is missing or null. toJson writes
 * title and then description.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileDescriptionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComehomerProfileDescriptionItem>() {
  /**
   * 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ComehomerProfileDescriptionItem").append(')') }


  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  /**
   * A single String adapter serves both properties; "title" is only the name passed with the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): ComehomerProfileDescriptionItem {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // title
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                // A JSON null for a non-null property is rejected here, while an absent key is
                // caught later, when the item is built.
                throw Util.unexpectedNull("title", "title", reader)
            }
        }
        1 -> {
            // description
            description = stringAdapter.fromJson(reader)
            if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"A"} this throws through Util.missingProperty, naming "description".
    return ComehomerProfileDescriptionItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComehomerProfileDescriptionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
