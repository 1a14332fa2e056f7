/*
 * Reads and writes EventDetailSuggestedEventsSection as a JSON object whose "type" is handled by
 * the EventDetailSectionType adapter and whose "item" is handled by the SuggestedEventsSection
 * adapter, both resolved from Moshi when this adapter is built. fromJson matches each key against
 * options, decodes its value into a nullable local and silently skips unknown keys. It checks for
 * absent fields only after the object is closed. On output, a null section throws rather than
 * producing JSON null, and the two keys always come out as type, then item.
 */
package com.obvonor.model.event

import com.obvonor.model.SuggestedEventsSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailSuggestedEventsSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetailSuggestedEventsSection>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val eventDetailSectionTypeAdapter: JsonAdapter<EventDetailSectionType> =
        moshi.adapter(EventDetailSectionType::class.java, emptySet(), "type")

    private val suggestedEventsSectionAdapter: JsonAdapter<SuggestedEventsSection> =
        moshi.adapter(SuggestedEventsSection::class.java, emptySet(), "item")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EventDetailSuggestedEventsSection"); append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailSuggestedEventsSection {
        var type: EventDetailSectionType? = null
        var item: SuggestedEventsSection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = eventDetailSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> item = suggestedEventsSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The required checks run after the whole object has been read, so key order in the input
        // does not matter: {"item":…,"type":…} decodes the same as the reverse.
        return EventDetailSuggestedEventsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailSuggestedEventsSection?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        eventDetailSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        suggestedEventsSectionAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
