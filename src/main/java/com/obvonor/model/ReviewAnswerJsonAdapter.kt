/*
 * Reads and writes the base ReviewAnswer as a JSON object with required keys type and questionId.
 * The type value goes through the adapter the Moshi instance supplies for ReviewAnswerType, and
 * questionId goes through the String adapter. fromJson always builds a plain ReviewAnswer, never a
 * subclass such as ReviewBooleanAnswer, even when extra keys like value are present; those keys
 * are skipped.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewAnswer>() {
  /**
   * Indices 0 and 1 follow this order, type then questionId; key order in the input does not
   * matter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "questionId")

  private val reviewAnswerTypeAdapter: JsonAdapter<ReviewAnswerType> =
      moshi.adapter(ReviewAnswerType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReviewAnswer").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewAnswer {
    var type: ReviewAnswerType? = null
    var questionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = reviewAnswerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "questionId", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key raises missingProperty; type is evaluated first, so when both keys are
    // absent the error names type.
    return ReviewAnswer(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    reviewAnswerTypeAdapter.toJson(writer, value_.type)
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.endObject()
  }
}
