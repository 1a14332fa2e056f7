/*
 * Converts a ComehomerProfileTagsItem to and from a JSON object with a "title" string and an
 * "items" array that becomes tags. fromJson reads names in any order, routes index 0 to the string
 * adapter and index 1 to a List<Tag> adapter, and skips everything else. It constructs the item
 * only after the object closes, so both keys must be present and non-null. toJson writes title
 * first, then items.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileTagsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileTagsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
        moshi.adapter<List<Tag>>(
            Types.newParameterizedType(List::class.java, Tag::class.java),
            emptySet(), "tags")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComehomerProfileTagsItem)"
    }

    override fun fromJson(reader: JsonReader): ComehomerProfileTagsItem {
        reader.beginObject()
        var title: String? = null
        var tags: List<Tag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                // Errors here name property "tags" but JSON key "items", matching the @Json rename
                // on the model.
                1 -> tags = listOfTagAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tags", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so
                    // {"title":"x","items":[],"extra":{"a":[1]}} still parses to title x with no
                    // tags.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComehomerProfileTagsItem(
            title = title ?: throw Util.missingProperty("title", "title",
                reader),
            tags = tags ?: throw Util.missingProperty("tags", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileTagsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
