/*
 * Maps EventDetailLinkedTalk to and from a JSON object whose six keys match its property names one
 * to one. A single String adapter handles all five text fields, and the ShowCaseBadge adapter
 * handles info. Both adapters are fetched from Moshi when this adapter is built.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventDetailLinkedTalkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailLinkedTalk>() {
    /**
     * The key indexes 0 through 5 here drive the when branches in fromJson, so adding a key means
     * adding both a name here and a branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "date", "time",
            "image", "info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val showCaseBadgeAdapter: JsonAdapter<ShowCaseBadge> =
            moshi.adapter<ShowCaseBadge>(ShowCaseBadge::class.java, emptySet(), "info")

    /**
     * 43 equals 21 prefix characters, plus 21 for the class name, plus one parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("EventDetailLinkedTalk").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailLinkedTalk {
        reader.beginObject()
        // Each local stays null until its key is read. A key sent as null fails at once, while a
        // missing key fails when the object is built. If the same key appears twice, the later
        // value wins.
        var id: String? = null
        var title: String? = null
        var date: String? = null
        var time: String? = null
        var image: String? = null
        var info: ShowCaseBadge? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                5 -> info = showCaseBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
                        "info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array in full, so an extra field of
                    // any shape leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so for an empty object the exception reports id as
        // missing first.
        return EventDetailLinkedTalk(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                info = info ?: throw Util.missingProperty("info", "info", reader)
        )
    }

    /**
     * Fields are written in a fixed order, id through info, whatever order the source JSON used.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailLinkedTalk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("info")
        showCaseBadgeAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
