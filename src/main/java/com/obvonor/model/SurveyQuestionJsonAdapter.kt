/*
 * Converts SurveyQuestion to and from a JSON object with the keys id, text, description, type and
 * answers. fromJson stores each value in a local by its index in options and builds the question
 * after endObject, once all five have been seen. toJson writes them back in the same order. All
 * five fields are required and reject null, including description, unlike the survey-level
 * description in SurveyJsonAdapter. The type and the answer list go through adapters taken from
 * the shared Moshi instance.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SurveyQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyQuestion>() {
  /**
   * The position of each name is its branch number in fromJson, from id at 0 to answers at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "description", "type", "answers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * How type strings map to SurveyQuestionType values is decided by the adapter that Moshi returns
   * for that type.
   */
  private val surveyQuestionTypeAdapter: JsonAdapter<SurveyQuestionType> = moshi.adapter(SurveyQuestionType::class.java, emptySet(),
      "type")

  private val listOfOfSurveyAnswerAdapter: JsonAdapter<List<SurveyAnswer>> = moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswer::class.java), emptySet(),
      "answers")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SurveyQuestion").append(')') }

  override fun fromJson(reader: JsonReader): SurveyQuestion {
    var id: String? = null
    var text: String? = null
    var description: String? = null
    var type: SurveyQuestionType? = null
    var answers: List<SurveyAnswer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text", reader)
        // description uses the non-null String adapter, so a null value throws here.
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> type = surveyQuestionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // An empty answers array is accepted. Only null or a missing key fails.
        4 -> answers = listOfOfSurveyAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in field order, so a body lacking both id and type fails on id.
    return SurveyQuestion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    surveyQuestionTypeAdapter.toJson(writer, value_.type)
    writer.name("answers")
    listOfOfSurveyAnswerAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }
}
