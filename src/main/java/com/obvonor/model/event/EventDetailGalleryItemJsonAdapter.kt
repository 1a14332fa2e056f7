/*
 * Maps an EventDetailGalleryItem to and from a JSON object with a string "title" and an "images"
 * array of EventDetailPhoto. The list adapter is requested from Moshi with the parameterized type
 * List<EventDetailPhoto>, so each array element goes through whatever adapter Moshi has for
 * EventDetailPhoto. fromJson accepts the keys in any order and ignores unknown ones, but both keys
 * must be present and non-null. toJson writes the title first and then the images.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailGalleryItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailGalleryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "images")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "title"
        )
    /**
     * Types.newParameterizedType is needed because List::class.java on its own carries no element
     * type, and Moshi would then have no basis for choosing an element adapter.
     */
    private val listOfEventDetailPhotoAdapter: JsonAdapter<List<EventDetailPhoto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventDetailPhoto::class.java
            ),
            emptySet(),
            "images"
        )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EventDetailGalleryItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailGalleryItem {
        var title: String? = null
        var images: List<EventDetailPhoto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    // An empty array [] is valid and produces an empty list. Only a JSON null is
                    // refused.
                    images = listOfEventDetailPhotoAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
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
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // For example, {"title": "x"} passes the title check and fails here because "images" is
        // missing.
        if (images == null) {
            throw Util.missingProperty("images", "images", reader)
        }
        return EventDetailGalleryItem(
            title = title,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailGalleryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("images")
        listOfEventDetailPhotoAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
