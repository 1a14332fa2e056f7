/*
 * Converts EventDetailLinkedTalksItem to and from a JSON object. fromJson streams the object once,
 * matching each key against the options table and passing its value to the nested string or list
 * adapter, and builds the item only after the closing brace. toJson writes the three keys back
 * through the same adapters. Both nested adapters are looked up once, at construction, and shared
 * by every call.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailLinkedTalksItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDetailLinkedTalksItem>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is title, 1 is subtitle and
     * 2 is items. Reordering it without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )
    private val listOfEventDetailLinkedTalkAdapter:
        JsonAdapter<List<EventDetailLinkedTalk>> =
        moshi.adapter(
            `Types`.newParameterizedType(
                List::class.java,
                EventDetailLinkedTalk::class.java,
            ),
            emptySet(),
            "talks",
        )

    /**
     * A capacity of 48 is the exact output length: 21 prefix characters, 26 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EventDetailLinkedTalksItem").append(')')
    }

    /**
     * A key present with JSON null throws at once through unexpectedNull, while a key never seen
     * throws missingProperty after the loop. A repeated key overwrites the earlier value, so the
     * last one wins.
     */
    override fun fromJson(reader: JsonReader): EventDetailLinkedTalksItem {
        var title: String? = null
        var subTitle: String? = null
        var talks: List<EventDetailLinkedTalk>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so
            // {"title":"A","subtitle":"B","items":[],"x":1} yields an item with an empty talks
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        throw Util.unexpectedNull("subTitle", "subtitle", reader)
                    }
                }

                2 -> {
                    talks = listOfEventDetailLinkedTalkAdapter.fromJson(reader)
                    if (talks == null) {
                        throw Util.unexpectedNull("talks", "items", reader)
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
        return EventDetailLinkedTalksItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
            talks = talks ?: throw Util.missingProperty("talks", "items", reader),
        )
    }

    /**
     * Keys are always written as title, subtitle, items, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailLinkedTalksItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("items")
        listOfEventDetailLinkedTalkAdapter.toJson(writer, value_.talks)
        writer.endObject()
    }
}
