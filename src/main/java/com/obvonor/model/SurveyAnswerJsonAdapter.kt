/*
 * Converts SurveyAnswer to and from a JSON object with the keys id and label. fromJson collects
 * both strings in locals while scanning the object, skips unknown keys and builds the answer after
 * endObject. toJson writes id, then label. Both keys are required and neither may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyAnswer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  /**
   * One String adapter serves both id and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SurveyAnswer").append(')') }

  override fun fromJson(reader: JsonReader): SurveyAnswer {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, while an absent key gets through the loop and throws when
        // the answer is built below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyAnswer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
