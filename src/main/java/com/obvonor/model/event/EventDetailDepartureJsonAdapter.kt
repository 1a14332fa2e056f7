/*
 * Converts EventDetailDeparture to and from a JSON object with six keys. One shared String adapter
 * handles id, title, date and duration, and separate adapters handle badge and pricing; all three
 * are resolved from Moshi when the adapter is constructed. fromJson fills nullable locals in any
 * key order and constructs the object only once the whole object has been read. Every key except
 * badge is mandatory and rejects JSON null. Badge accepts null or absence, and both cases give a
 * null badge.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class EventDetailDepartureJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailDeparture>() {
    /**
     * The positions map to the when branches in fromJson: id 0, title 1, date 2, duration 3, badge
     * 4, pricing 5.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "title",
            "date",
            "duration",
            "badge",
            "pricing"
        )

    /**
     * The same adapter is reused for all four String properties, because they share one type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Declared nullable so that a JSON null badge is stored as null instead of raising an error.
     */
    private val nullableShowCaseBadgeAdapter: JsonAdapter<ShowCaseBadge?> =
        moshi.adapter(ShowCaseBadge::class.java, emptySet(), "badge")

    private val eventDetailPricingAdapter: JsonAdapter<EventDetailPricing> =
        moshi.adapter(EventDetailPricing::class.java, emptySet(), "pricing")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventDetailDeparture)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EventDetailDeparture {
        // Each local stays null until its key is read; the nulls are checked after the loop to
        // find missing keys.
        var id: String? = null
        var title: String? = null
        var date: String? = null
        var duration: String? = null
        var badge: ShowCaseBadge? = null
        var pricing: EventDetailPricing? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Later duplicates overwrite earlier values. Example: {"id":"a","id":"b",…} keeps "b".
            when (reader.selectName(options)) {
                0 -> {
                    val unwrappedId = stringAdapter.fromJson(reader)
                    if (unwrappedId != null) {
                        id = unwrappedId
                    } else {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    val unwrappedTitle = stringAdapter.fromJson(reader)
                    if (unwrappedTitle != null) {
                        title = unwrappedTitle
                    } else {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    val unwrappedDate = stringAdapter.fromJson(reader)
                    if (unwrappedDate != null) {
                        date = unwrappedDate
                    } else {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                3 -> {
                    val unwrappedDuration = stringAdapter.fromJson(reader)
                    if (unwrappedDuration != null) {
                        duration = unwrappedDuration
                    } else {
                        throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader
                        )
                    }
                }
                // There is no null check here, unlike the other branches, so {"badge":null} and an
                // omitted badge both leave badge null.
                4 -> badge = nullableShowCaseBadgeAdapter.fromJson(reader)
                5 -> {
                    val unwrappedPricing = eventDetailPricingAdapter.fromJson(reader)
                    if (unwrappedPricing != null) {
                        pricing = unwrappedPricing
                    } else {
                        throw Util.unexpectedNull(
                            "pricing",
                            "pricing",
                            reader
                        )
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its entire value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue@loop
            }
        }

        reader.endObject()
        // Badge is deliberately absent from this condition, because the constructor accepts a null
        // badge.
        return if (
            id != null &&
            title != null &&
            date != null &&
            duration != null &&
            pricing != null
        ) {
            EventDetailDeparture(id, title, date, duration, badge, pricing)
        } else {
            // Only the first missing key, in declaration order, is reported. Example: with both
            // title and pricing absent, the error names "title".
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }

            if (date == null) {
                throw Util.missingProperty("date", "date", reader)
            }

            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            }

            if (pricing == null) {
                throw Util.missingProperty("pricing", "pricing", reader)
            }

            throw UnknownError()
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EventDetailDeparture?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // The output always uses the fixed key order id, title, date, duration, badge, pricing.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        // The badge name is written even when the badge is null. Whether the null pair survives
        // depends on the writer's serializeNulls setting.
        writer.name("badge")
        nullableShowCaseBadgeAdapter.toJson(writer, value_.badge)
        writer.name("pricing")
        eventDetailPricingAdapter.toJson(writer, value_.pricing)
        writer.endObject()
    }
}
