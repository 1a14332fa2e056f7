/*
 * Converts PostReviewRequest to and from a JSON object with the keys answers and feedback, using
 * Moshi. Key names are matched by index through a prebuilt options table, and each value is handed
 * to an adapter obtained from Moshi at construction. Reading keeps values in locals and builds the
 * object only after the closing brace; writing emits both keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class PostReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostReviewRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answers", "feedback")

  private val collectionOfReviewAnswerAdapter: JsonAdapter<Collection<ReviewAnswer>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, ReviewAnswer::class.java),
      emptySet(), "answers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "feedback")

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(PostReviewRequest): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PostReviewRequest").append(')') }

  override fun fromJson(reader: JsonReader): PostReviewRequest {
    var answers: Collection<ReviewAnswer>? = null
    var feedback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for answers throws here, while a missing key is caught only after
        // the loop, so the two cases fail with different errors.
        0 -> answers = collectionOfReviewAnswerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("answers", "answers", reader)
        1 -> feedback = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If feedback is absent or null, it stays null and is passed as such.
    return PostReviewRequest(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        feedback = feedback
    )
  }

  override fun toJson(writer: JsonWriter, value: PostReviewRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    collectionOfReviewAnswerAdapter.toJson(writer, value.answers)
    writer.name("feedback")
    nullableStringAdapter.toJson(writer, value.feedback)
    writer.endObject()
  }
}
