/*
 * Converts a ReviewQuestion to and from a JSON object with keys id, title, description, type and
 * skippable. fromJson reads keys in any order, matching them through one Options table whose
 * indices line up with the when branches. It hands each value to an adapter fetched once from
 * Moshi at construction. Every field but description must be present and non-null: an explicit
 * JSON null fails as soon as it is read, while an absent key fails only after the whole object is
 * consumed. toJson writes the fields in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReviewQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewQuestion>() {
    /**
     * The index of each name here is the branch number selectName returns below, so reordering
     * names without reordering branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description", "type", "skippable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val reviewQuestionTypeAdapter: JsonAdapter<ReviewQuestionType> =
        moshi.adapter<ReviewQuestionType>(ReviewQuestionType::class.java, emptySet(),
            "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "skippable")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReviewQuestion").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReviewQuestion {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var type: ReviewQuestionType? = null
        // Boxed so that null can mean the key was never seen, which the missing-property checks
        // after the loop rely on.
        var skippable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // description is the only field with no null check, so an explicit null and an
                // absent key both leave it null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    type = reviewQuestionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                4 -> {
                    skippable = booleanAdapter.fromJson(reader)
                    if (skippable == null) {
                        throw Util.unexpectedNull("skippable", "skippable", reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with id, title and type but no skippable gets through the loop and then throws
        // at the skippable check below.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (skippable == null) {
            throw Util.missingProperty("skippable", "skippable", reader)
        }
        return ReviewQuestion(
            id = id,
            title = title,
            description = description,
            type = type,
            skippable = skippable
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReviewQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        reviewQuestionTypeAdapter.toJson(writer, value.type)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value.skippable)
        writer.endObject()
    }
}
