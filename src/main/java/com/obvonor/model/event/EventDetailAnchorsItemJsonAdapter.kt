/*
 * Reads and writes EventDetailAnchorsItem as a JSON object whose only known key, items, holds a
 * list of EventDetailAnchors. The list adapter is built from a parameterized List type, so Moshi
 * passes each element to the EventDetailAnchors adapter. fromJson skips any other key and fails if
 * items is null or absent. toJson writes only that key.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailAnchorsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailAnchorsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfEventDetailAnchorsAdapter: JsonAdapter<List<EventDetailAnchors>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailAnchors::class.java),
        emptySet(), "anchors")

    override fun toString(): String = "GeneratedJsonAdapter(EventDetailAnchorsItem)"

    override fun fromJson(reader: JsonReader): EventDetailAnchorsItem {
        var anchors_: List<EventDetailAnchors>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    anchors_ = listOfEventDetailAnchorsAdapter.fromJson(reader)
                    // An empty array is accepted and gives an empty list, because only null is
                    // refused here. So {"items":[]} parses, but {"items":null} throws.
                    if (anchors_ == null) {
                        throw Util.unexpectedNull("anchors", "items", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For {} the loop never sets anchors_, so it is still null here and missingProperty is
        // thrown.
        return EventDetailAnchorsItem(
            anchors = anchors_ ?: throw Util.missingProperty("anchors", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailAnchorsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfEventDetailAnchorsAdapter.toJson(writer, value_.anchors)
        writer.endObject()
    }
}
