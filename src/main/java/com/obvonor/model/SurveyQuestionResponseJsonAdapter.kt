/*
 * Converts SurveyQuestionResponse to and from JSON. The Kotlin property questionId is stored under
 * the key id, and answers under the key answer. Reading and writing both use these JSON names.
 * Error messages name both the property and the key, as in unexpectedNull("questionId", "id").
 * Both values are required, and answer is a list of strings that may be empty.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SurveyQuestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyQuestionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer")

  /**
   * This String adapter is used only for questionId, whose JSON key is id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val listOfOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answers")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionResponse").append(')') }

  override fun fromJson(reader: JsonReader): SurveyQuestionResponse {
    var questionId: String? = null
    var answers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "id", reader)
        // Only a present, non-null array sets answers, and a repeated key replaces the earlier
        // list.
        1 -> answers = listOfOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyQuestionResponse(
        questionId = questionId ?: throw Util.missingProperty("questionId", "id", reader),
        answers = answers ?: throw Util.missingProperty("answers", "answer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the same JSON names id and answer that fromJson reads, so output read back
    // through fromJson gives the same fields.
    writer.name("id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("answer")
    listOfOfStringAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }
}
