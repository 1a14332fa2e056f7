/*
 * Converts EventDetailDescriptionItem to and from a JSON object with the keys title, text, seats,
 * ages and tags. The child adapters are fetched from the Moshi registry once, at construction, and
 * reused by every read and write. fromJson gathers the keys into local nullables and builds the
 * item only after the object closes, while toJson writes the five keys in a fixed order.
 */
package com.obvonor.model.event

import com.obvonor.model.EventAges
import com.obvonor.model.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailDescriptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailDescriptionItem>() {

    /**
     * selectName returns indices in this order, so title is 0 and tags is 4. Reordering the names
     * means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "seats", "ages",
        "tags")

    /**
     * One String adapter serves title, text and seats.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val eventAgesAdapter: JsonAdapter<EventAges> = moshi.adapter(EventAges::class.java,
        emptySet(), "ages")

    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
            "tags")

    /**
     * Capacity 48 fits the label exactly: 21 prefix characters, 26 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EventDetailDescriptionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailDescriptionItem {
        var title: String? = null
        var text: String? = null
        var seats: String? = null
        var ages: EventAges? = null
        var tags: List<Tag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key keeps its last value. An explicit
            // JSON null for any of the five keys throws.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                2 -> seats = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats",
                    "seats", reader)
                3 -> ages = eventAgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ages",
                    "ages", reader)
                4 -> tags = listOfTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                    "tags", reader)
                -1 -> {
                    // Unknown keys (index -1) are dropped along with their value, so the loop
                    // stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen is still null here and throws a missing-property error, so all
        // five keys are required.
        return EventDetailDescriptionItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
            ages = ages ?: throw Util.missingProperty("ages", "ages", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailDescriptionItem?) {
        // A null item throws instead of writing JSON null. Callers that need JSON null must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("seats")
        stringAdapter.toJson(writer, value_.seats)
        writer.name("ages")
        eventAgesAdapter.toJson(writer, value_.ages)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
