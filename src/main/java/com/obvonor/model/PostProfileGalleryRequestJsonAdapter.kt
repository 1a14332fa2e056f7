/*
 * Converts PostProfileGalleryRequest to and from a JSON object with a single required string
 * "photo". Parsing rejects a null value as soon as it is read and rejects an absent key once the
 * object closes. Other keys are ignored.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostProfileGalleryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostProfileGalleryRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "photo"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "photo")

    override fun fromJson(reader: JsonReader): PostProfileGalleryRequest {
        var photo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only match, since the options hold just "photo". A null photo
                // throws here.
                0 -> photo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photo", "photo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, photo is still null and missingProperty is thrown. Duplicate
        // keys keep the last value.
        return PostProfileGalleryRequest(
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostProfileGalleryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing produces exactly {"photo": ...}, using the same String adapter.
        writer.beginObject()
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    /**
     * The buffer size of 47 matches the length of the fixed name string.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(PostProfileGalleryRequest)") }
}
