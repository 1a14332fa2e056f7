/*
 * Reads and writes a ComehomerProfileMetAtItem as a JSON object with the keys event and date,
 * handing each value to an adapter that it gets from Moshi when it is built. fromJson scans the
 * keys in any order, skips unknown ones and builds the item once the object ends. toJson writes
 * event first and then date.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.EventReview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ComehomerProfileMetAtItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileMetAtItem>() {

    /**
     * event maps to index 0 and date maps to index 1 in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "date")

    private val eventReviewAdapter: JsonAdapter<EventReview> = moshi.adapter(EventReview::class.java,
        emptySet(), "event")

    /**
     * How the date is encoded depends on the Date adapter that this Moshi instance provides, not
     * on this class.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "date")

    override fun toString(): String = "GeneratedJsonAdapter(${"ComehomerProfileMetAtItem"})"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ComehomerProfileMetAtItem? {
        reader.beginObject()
        var event: EventReview? = null
        var date: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = eventReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                    "event", reader)
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                    "date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value throws as soon as it is read, but an absent key only throws here; for
        // example, an object holding only "date" fails the event check.
        return ComehomerProfileMetAtItem(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileMetAtItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventReviewAdapter.toJson(writer, value_.event)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
