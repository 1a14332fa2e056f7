/*
 * Reads and writes ReviewBooleanAnswer using the JSON keys id and value, both required. The Kotlin
 * property questionId is read from and written to id, so error calls pass questionId as the
 * property and id as the JSON name. The type field inherited from ReviewAnswer is neither read nor
 * written here; the constructor sets it.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewBooleanAnswerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewBooleanAnswer>() {
  /**
   * Index 0 reads id into questionId; index 1 reads value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReviewBooleanAnswer").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewBooleanAnswer {
    var questionId: String? = null
    var value_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "id", reader)
        1 -> value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or value raises missingProperty with that key's JSON name.
    return ReviewBooleanAnswer(
        questionId = questionId ?: throw Util.missingProperty("questionId", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewBooleanAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output holds only id and value; type is not written.
    writer.name("id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
