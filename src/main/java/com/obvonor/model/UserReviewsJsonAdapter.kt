/*
 * Reads and writes UserReviews as a JSON object with the keys average, distribution and reviews,
 * handing each value to a Moshi adapter fetched once when this adapter is built. fromJson gathers
 * the fields into locals in whatever order they arrive and skips unknown keys. It builds the
 * object only after the closing brace, and fails if distribution or reviews is missing or null.
 * toJson writes the three keys in a fixed order and refuses a null UserReviews.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserReviewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReviews>() {

    /**
     * The indices returned by selectName follow this order (0 average, 1 distribution, 2 reviews),
     * which the when branches in fromJson rely on, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("average",
            "distribution",
            "reviews")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "average")

    private val mapOfIntIntAdapter: JsonAdapter<Map<Int, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType), emptySet(), "distribution")

    private val mutableListOfOrganizerReviewAdapter: JsonAdapter<List<OrganizerReview>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            OrganizerReview::class.java), emptySet(), "reviews")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(UserReviews)") }

    override fun fromJson(reader: JsonReader): UserReviews {
        var average: Float? = null
        var distribution: Map<Int, Int>? = null
        var reviews: List<OrganizerReview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent average is accepted here, and the UserReviews init then turns
                // it into 0f.
                0 -> average = nullableFloatAdapter.fromJson(reader)
                1 -> distribution = mapOfIntIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distribution",
                        "distribution", reader)
                2 -> reviews = mutableListOfOrganizerReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviews",
                        "reviews", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the loop stays positioned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be judged after the whole object is read, because keys may come in any
        // order. For example, {"reviews":[]} fails on distribution, since arguments are checked in
        // written order.
        return UserReviews(
                average = average,
                distribution = distribution ?: throw Util.missingProperty("distribution", "distribution", reader),
                reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReviews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average")
        nullableFloatAdapter.toJson(writer, value_.average)
        writer.name("distribution")
        mapOfIntIntAdapter.toJson(writer, value_.distribution)
        writer.name("reviews")
        mutableListOfOrganizerReviewAdapter.toJson(writer, value_.reviews)
        writer.endObject()
    }
}
