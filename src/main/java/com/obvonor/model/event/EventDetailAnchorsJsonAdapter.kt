/*
 * Maps EventDetailAnchors to a JSON object with the keys label and target. label is read as a
 * string, and target goes through the adapter Moshi supplies for EventDetailSectionType. fromJson
 * collects both values while scanning the object, ignores any other key, and builds the anchor
 * only after endObject. toJson writes label first, then target.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailAnchorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailAnchors>() {
    /**
     * selectName returns 0 for label and 1 for target, matching the when branches below.
     * Reordering these names would swap what the branches receive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(EventDetailSectionType::class.java, emptySet(), "target")

    override fun toString(): String = "GeneratedJsonAdapter(EventDetailAnchors)"

    override fun fromJson(reader: JsonReader): EventDetailAnchors {
        var label: String? = null
        var target: EventDetailSectionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // An empty string is a valid label; only an explicit null is refused.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    target = eventDetailSectionTypeAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "target", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing label is reported before a missing target, so {} fails naming label.
        return EventDetailAnchors(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailAnchors?) {
        // Writing needs a non-null anchor. Wrapping this adapter with nullSafe() lets null be
        // written instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("target")
        eventDetailSectionTypeAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
