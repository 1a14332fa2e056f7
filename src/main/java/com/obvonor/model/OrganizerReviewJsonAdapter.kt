/*
 * Converts OrganizerReview to and from a JSON object, handing each of the five fields to an
 * adapter taken from Moshi when the adapter is built. fromJson reads the fields into locals in any
 * order. It then builds the review with the plain constructor when text was present. Otherwise it
 * uses the reflective defaults constructor, so the class default supplies text. toJson writes the
 * fields back in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OrganizerReviewJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizerReview>() {

    /**
     * Names are matched by position, so this order must match the indices 0 to 4 in fromJson's
     * when; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
        "date",
        "event",
        "text",
        "rating")

    private val reviewUserAdapter: JsonAdapter<ReviewUser> = moshi.adapter(ReviewUser::class.java,
        emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "date")

    private val eventReviewAdapter: JsonAdapter<EventReview> =
        moshi.adapter(EventReview::class.java, emptySet(), "event")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "rating")

    @Volatile
    private var constructorRef: Constructor<OrganizerReview>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrganizerReview)"

    /**
     * A required field with an explicit JSON null throws at once, one that never appears throws
     * missingProperty after the object ends, and a repeated name overwrites the earlier local.
     */
    override fun fromJson(reader: JsonReader): OrganizerReview {
        var user: ReviewUser? = null
        var date: Date? = null
        var event: EventReview? = null
        var text: String? = null
        var rating: Float? = null
        // Bit mask of parameters with default values that were not read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = reviewUserAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                1 -> {
                    date = dateAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                2 -> {
                    event = eventReviewAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, the index of text among the constructor parameters, even when
                    // the value read is null; -1 and 0xfffffff7 gives 0xfffffff7, which is -9 as
                    // an Int.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rating = floatAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No other branch clears a bit, so the mask equals 0xfffffff7 only when text was present;
        // otherwise it still holds -1 and the defaults constructor fills text.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrganizerReview(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                 date = date ?: throw Util.missingProperty("date", "date", reader),
                 event = event ?: throw Util.missingProperty("event", "event", reader),
                 text = text,
                 rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OrganizerReview> = this.constructorRef
                ?: OrganizerReview::class.java.getDeclaredConstructor(ReviewUser::class.java,
                    Date::class.java, EventReview::class.java, String::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null marker fill the two extra parameters looked up above;
            // rating goes in boxed and is unboxed into the primitive float slot.
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                event ?: throw Util.missingProperty("event", "event", reader),
                text,
                rating ?: throw Util.missingProperty("rating", "rating", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all five names in this fixed order; a null text goes through the nullable adapter as
     * a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrganizerReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        reviewUserAdapter.toJson(writer, value_.user)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("event")
        eventReviewAdapter.toJson(writer, value_.event)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("rating")
        floatAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }
}
