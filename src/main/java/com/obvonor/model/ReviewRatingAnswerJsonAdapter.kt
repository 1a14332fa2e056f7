/*
 * Converts ReviewRatingAnswer to and from a JSON object with keys "id", "value" and "comment".
 * Reading walks the object key by key and matches each name against a fixed options table. Each
 * matched value goes into a nullable local, and the answer is built once the object closes.
 * Writing emits the three keys in that order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewRatingAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingAnswer>() {
  /**
   * The index order here is what the when-branches in fromJson match: 0 is "id", 1 is "value", 2
   * is "comment", and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "comment")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingAnswer)"

  override fun fromJson(reader: JsonReader): ReviewRatingAnswer {
    reader.beginObject()
    var questionId: String? = null
    var value: Int? = null
    var comment: String? = null

    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "id", reader)
        // An explicit JSON null is rejected here, while an absent key is caught later by
        // missingProperty.
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        // A null and a missing comment both leave comment as null.
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRatingAnswer(
        questionId = questionId ?: throw Util.missingProperty("questionId", "id", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewRatingAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
