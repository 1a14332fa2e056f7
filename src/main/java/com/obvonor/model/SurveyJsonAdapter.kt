/*
 * Maps the survey JSON object, with the keys title, description and questions, to Survey and back.
 * Each questions element is parsed by the adapter that the Moshi instance provides for
 * SurveyQuestion, so one bad question fails the whole survey. title and description may be absent
 * or null. questions must be present and non-null, though an empty array is accepted.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SurveyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Survey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "questions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Builds the List<SurveyQuestion> type so that the list adapter hands each element to the
   * SurveyQuestion adapter.
   */
  private val listOfOfSurveyQuestionAdapter: JsonAdapter<List<SurveyQuestion>> = moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestion::class.java), emptySet(),
      "questions")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Survey").append(')') }

  override fun fromJson(reader: JsonReader): Survey {
    var title: String? = null
    var description: String? = null
    var questions: List<SurveyQuestion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nullable adapter leaves a null value, or a missing key, as null instead of throwing.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> questions = listOfOfSurveyQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Survey(
        title = title,
        description = description,
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Survey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // Whether a null title appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("questions")
    listOfOfSurveyQuestionAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
