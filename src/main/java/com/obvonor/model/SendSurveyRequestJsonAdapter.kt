/*
 * Moshi adapter for SendSurveyRequest, whose single required key, questions, holds a list of
 * SurveyQuestionResponse values. Each element goes through the adapter Moshi provides for
 * SurveyQuestionResponse, so that adapter decides what an element must contain.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendSurveyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendSurveyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questions")

  /**
   * The parameterized type List<SurveyQuestionResponse> makes Moshi combine its list handling with
   * the element adapter.
   */
  private val listOfOfSurveyQuestionResponseAdapter: JsonAdapter<List<SurveyQuestionResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestionResponse::class.java), emptySet(),
      "questions")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SendSurveyRequest").append(')') }

  override fun fromJson(reader: JsonReader): SendSurveyRequest {
    var questions: List<SurveyQuestionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted; only a JSON null or an absent key
        // fails.
        0 -> questions = listOfOfSurveyQuestionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendSurveyRequest(
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendSurveyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questions")
    // The whole list is written under the single key questions, the same key reading expects.
    listOfOfSurveyQuestionResponseAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
