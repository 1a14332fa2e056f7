/*
 * Converts a ReviewQuestionsStep to and from a JSON object, handing the nested questions array to
 * a Moshi list adapter that uses Moshi's adapter for ReviewQuestion. fromJson accepts keys in any
 * order and ignores unknown ones. title and description may be null or absent, while questions and
 * skippable must be present and non-null. toJson writes the four fields in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReviewQuestionsStepJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewQuestionsStep>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "questions", "skippable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Requested with a parameterized List<ReviewQuestion> type, since List::class alone would not
     * carry the element type Moshi needs to pick an element adapter.
     */
    private val listOfReviewQuestionAdapter: JsonAdapter<List<ReviewQuestion>> =
        moshi.adapter<List<ReviewQuestion>>(Types.newParameterizedType(List::class.java,
            ReviewQuestion::class.java), emptySet(), "questions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "skippable")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReviewQuestionsStep").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReviewQuestionsStep {
        var title: String? = null
        var description: String? = null
        var questions: List<ReviewQuestion>? = null
        var skippable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title and description share one adapter and have no null check, so an explicit
                // null and a missing key both leave them null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    questions = listOfReviewQuestionAdapter.fromJson(reader)
                    // An explicit null fails here while the value is being read; an absent key
                    // fails instead after endObject below.
                    if (questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                }
                3 -> {
                    skippable = booleanAdapter.fromJson(reader)
                    if (skippable == null) {
                        throw Util.unexpectedNull("skippable", "skippable", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"T","skippable":true} finishes the loop and throws here because
        // questions never appeared.
        if (questions == null) {
            throw Util.missingProperty("questions", "questions", reader)
        }
        if (skippable == null) {
            throw Util.missingProperty("skippable", "skippable", reader)
        }
        return ReviewQuestionsStep(
            title = title,
            description = description,
            questions = questions,
            skippable = skippable
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReviewQuestionsStep?) {
        // A null step cannot be written by this adapter directly; wrapping it with nullSafe()
        // makes Moshi write null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("questions")
        listOfReviewQuestionAdapter.toJson(writer, value.questions)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value.skippable)
        writer.endObject()
    }
}
