/*
 * Converts EventDetailItineraryItem to and from a JSON object with the keys title and items. The
 * items key carries a list of EventDetailItineraryEntry and maps to the itinerary property. Moshi
 * supplies a String adapter and a list adapter once, at construction, and fromJson and toJson pass
 * each value to those adapters.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EventDetailItineraryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailItineraryItem>() {
    /**
     * selectName returns 0 for title, 1 for items and -1 for any other key, so the when branches
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    /**
     * This one String adapter reads every String key, not only title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val listOfEventDetailItineraryEntryAdapter:
            JsonAdapter<List<EventDetailItineraryEntry>> =
            moshi.adapter<List<EventDetailItineraryEntry>>(Types.newParameterizedType(List::class.java,
            EventDetailItineraryEntry::class.java), emptySet(), "itinerary")

    /**
     * The capacity of 46 is the exact length: 21 characters of prefix, 24 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("EventDetailItineraryItem").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailItineraryItem {
        reader.beginObject()
        // Both locals start as null so that a missing key can be told apart from one that was
        // read. An explicit JSON null throws at once, while a missing key throws only after
        // endObject. If a key repeats, its last value wins, and for an empty object title is
        // reported first.
        var title: String? = null
        var items: List<EventDetailItineraryEntry>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> items = listOfEventDetailItineraryEntryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("itinerary", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailItineraryItem(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                itinerary = items ?: throw Util.missingProperty("itinerary", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailItineraryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfEventDetailItineraryEntryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }
}
