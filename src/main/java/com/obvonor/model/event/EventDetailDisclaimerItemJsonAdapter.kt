/*
 * Converts EventDetailDisclaimerItem to and from a JSON object with the keys title, text, icon and
 * tint. title, text and icon are required and must not be null, while tint may be absent or null.
 * The child adapters come from Moshi once, at construction, and are shared by fromJson and toJson.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailDisclaimerItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<EventDetailDisclaimerItem>() {

    /**
     * Index order 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "icon", "tint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Named nullable because tint is the only key that accepts null; its result is stored without
     * a null check.
     */
    private val nullableShowCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint> =
            moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "tint")

    /**
     * 47 is 21 prefix characters plus 25 of the class name plus 1 parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EventDetailDisclaimerItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailDisclaimerItem {
        var title: String? = null
        var text: String? = null
        var icon: String? = null
        var tint: ShowCaseBadgeTint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                // No throw here: an explicit null and a missing key both leave tint null, and a
                // later duplicate key overwrites it.
                3 -> tint = nullableShowCaseBadgeTintAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three strings are checked for absence; tint passes through as read.
        return EventDetailDisclaimerItem(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                tint = tint
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailDisclaimerItem?) {
        // A null item throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("tint")
        nullableShowCaseBadgeTintAdapter.toJson(writer, value_.tint)
        writer.endObject()
    }
}
