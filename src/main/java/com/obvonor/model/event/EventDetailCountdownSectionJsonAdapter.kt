/*
 * Converts EventDetailCountdownSection to and from a JSON object keyed "type" and "item". The
 * nested values go through adapters that are looked up from Moshi once, at construction. Reading
 * collects each known key into a local and skips unknown keys. The object is built only after the
 * closing brace, so the keys may come in any order. A JSON null or a missing key fails with a
 * Moshi data exception rather than yielding a partial object.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class EventDetailCountdownSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetailCountdownSection>() {
    /**
     * The index order is what selectName returns: 0 for "type" and 1 for "item", matching the when
     * branches below.
     */
    private val options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(
            EventDetailSectionType::class.java,
            emptySet(),
            "type"
        )
    private val eventDetailCountdownItemAdapter: JsonAdapter<EventDetailCountdownItem> =
        moshi.adapter(
            EventDetailCountdownItem::class.java,
            emptySet(),
            "item"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventDetailCountdownSection)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EventDetailCountdownSection {
        // Both locals start null so that, after the loop, a local that is still null means its key
        // never appeared.
        var eventDetailSectionType: EventDetailSectionType? = null
        var countdownItem: EventDetailCountdownItem? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Example: {"type":…,"x":1,"item":…}
            // makes selectName return 0, then -1, then 1.
            when (reader.selectName(options)) {
                0 -> {
                    val unwrappedEventDetailSectionType = eventDetailSectionTypeAdapter.fromJson(reader)
                    if (unwrappedEventDetailSectionType != null) {
                        eventDetailSectionType = unwrappedEventDetailSectionType
                    } else {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    val unwrappedCountdownItem = eventDetailCountdownItemAdapter.fromJson(reader)
                    if (unwrappedCountdownItem != null) {
                        countdownItem = unwrappedCountdownItem
                    } else {
                        throw Util.unexpectedNull("item", "item", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name is skipped
                    // first and then its whole value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue@loop
            }
        }

        reader.endObject()
        return if (
            eventDetailSectionType != null &&
            countdownItem != null
        ) {
            EventDetailCountdownSection(eventDetailSectionType, countdownItem)
        } else {
            // The checks run in declaration order, so when both keys are absent the error names
            // only "type".
            if (eventDetailSectionType == null) {
                throw Util.missingProperty("type", "type", reader)
            }

            if (countdownItem == null) {
                throw Util.missingProperty("item", "item", reader)
            }

            throw UnknownError()
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EventDetailCountdownSection?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are always written as type then item, whatever order they were read in.
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        eventDetailCountdownItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
