/*
 * Converts EventRating to and from a JSON object with the keys average and reviews. The list
 * adapter is built from a parameterized List<OrganizerReview> type, so the Moshi instance must be
 * able to supply an adapter for OrganizerReview. Reading skips unknown keys and lets average be
 * null or missing. It fails when reviews is null or absent, but an empty array is accepted.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventRatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventRating>() {
    private val options: JsonReader.Options = JsonReader.Options.of("average", "reviews")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "average")

    /**
     * Types.newParameterizedType keeps the element type, which plain List::class.java would lose
     * to erasure.
     */
    private val listOfOrganizerReviewAdapter: JsonAdapter<List<OrganizerReview>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrganizerReview::class.java),
        emptySet(), "reviews")

    /**
     * 33 = 21 prefix characters + 11 for EventRating + 1 for the paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventRating").append(')') }

    override fun fromJson(reader: JsonReader): EventRating {
        var average: Float? = null
        var reviews: List<OrganizerReview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> average = nullableFloatAdapter.fromJson(reader)
                // A duplicate reviews key overwrites the earlier list, and a null throws at once.
                1 -> reviews = listOfOrganizerReviewAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reviews", "reviews", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventRating(
            average = average,
            reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average")
        nullableFloatAdapter.toJson(writer, value_.average)
        writer.name("reviews")
        listOfOrganizerReviewAdapter.toJson(writer, value_.reviews)
        writer.endObject()
    }
}
