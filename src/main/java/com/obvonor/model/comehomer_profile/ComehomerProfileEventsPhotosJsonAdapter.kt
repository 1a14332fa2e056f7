/*
 * Converts between ComehomerProfileEventsPhotos and a JSON object with "event" and "photos" keys,
 * handing each value to an adapter that Moshi supplies when this adapter is constructed. fromJson
 * walks the object once, skips unknown keys, and lets a repeated key overwrite the earlier value.
 * It builds the result only after endObject, so both fields must be present and non-null. toJson
 * writes the same two keys in a fixed order and rejects a null value.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.EventReview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileEventsPhotosJsonAdapter(moshi: Moshi) : JsonAdapter<ComehomerProfileEventsPhotos>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on it:
     * "event" is 0 and "photos" is 1. Reordering the names without renumbering the branches would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "photos")

    private val eventReviewAdapter: JsonAdapter<EventReview> =
            moshi.adapter(EventReview::class.java, emptySet(), "event")

    private val listOfComehomerProfilePhotoAdapter: JsonAdapter<List<ComehomerProfilePhoto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComehomerProfilePhoto::class.java),
                    emptySet(), "photos")

    /**
     * The capacity of 50 is the exact length: 21 characters for "GeneratedJsonAdapter(", 28 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(50) { append("GeneratedJsonAdapter(").append("ComehomerProfileEventsPhotos").append(')') }

    override fun fromJson(reader: JsonReader): ComehomerProfileEventsPhotos {
        var event: EventReview? = null
        var photos: List<ComehomerProfilePhoto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here at once. A key that never appears is only caught
                // after the loop, by missingProperty.
                0 -> event = eventReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event", "event", reader)
                1 -> photos = listOfComehomerProfilePhotoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photos", "photos", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComehomerProfileEventsPhotos(
                event = event ?: throw Util.missingProperty("event", "event", reader),
                photos = photos ?: throw Util.missingProperty("photos", "photos", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileEventsPhotos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventReviewAdapter.toJson(writer, value_.event)
        writer.name("photos")
        listOfComehomerProfilePhotoAdapter.toJson(writer, value_.photos)
        writer.endObject()
    }
}
