/*
 * Converts EventDetailPhoto to and from a JSON object keyed title, subtitle, image and author.
 * fromJson walks the object's names once, matches each against options by index, and hands the
 * value to the string or BaseComehomer adapter. toJson writes the four keys in that same order.
 * Both delegate adapters are looked up from the Moshi instance when this adapter is constructed,
 * so that Moshi must be able to supply a BaseComehomer adapter.
 */
package com.obvonor.model.event

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventDetailPhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailPhoto>() {

    /**
     * Indexes here must match the when branches in fromJson (0 title, 1 subtitle, 2 image, 3
     * author); reordering one without the other assigns values to the wrong fields.
     */
    private val options =
            JsonReader.Options.of(
            "title", "subtitle", "image", "author"
    )

    /**
     * One adapter serves all three string fields; the "title" argument only names the field in
     * lookup error messages.
     */
    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "title"
    )

    private val baseComehomerAdapter = moshi.adapter<BaseComehomer>(
            BaseComehomer::class.java,
            emptySet(),
            "author"
    )

    /**
     * 38 is the exact length of the resulting text (21 + 16 + 1), so the builder never grows.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventDetailPhoto").append(')')
    }

    /**
     * Fields are collected into nullable locals so an absent key can be told apart from a present
     * one: a key holding JSON null throws unexpectedNull at once, while a key that never appears
     * throws missingProperty after the object closes. A repeated key overwrites the earlier value,
     * so the last one wins.
     */
    override fun fromJson(reader: JsonReader): EventDetailPhoto {
        var title: String? = null
        var subTitle: String? = null
        var image: String? = null
        var author: BaseComehomer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
                        "subtitle", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                3 -> author = baseComehomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                        "author", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past both the unknown
                    // name and its value before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before required fields are checked, e.g. {"title":"a"} reaches this
        // point and then fails with missingProperty for subTitle under the JSON name subtitle.
        reader.endObject()
        return EventDetailPhoto(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader)
        )
    }

    /**
     * Null is rejected rather than written; nullSafe() handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailPhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("author")
        baseComehomerAdapter.toJson(writer, value_.author)
        writer.endObject()
    }

}
