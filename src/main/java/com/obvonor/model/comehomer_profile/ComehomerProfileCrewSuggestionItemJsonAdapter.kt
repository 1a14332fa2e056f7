/*
 * Converts ComehomerProfileCrewSuggestionItem to and from a JSON object with a "title" string and
 * an "items" list of crews. Each value goes through an adapter taken from Moshi once, at
 * construction. Parsing accepts the keys in any order and skips unknown ones. It rejects a title
 * or items value that is null or missing.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.CrewResponseBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileCrewSuggestionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileCrewSuggestionItem>() {
    /**
     * Index 0 is "title" and index 1 is "items", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val listOfCrewResponseBaseAdapter:
            JsonAdapter<List<CrewResponseBase>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CrewResponseBase::class.java),
            emptySet(), "crews")

    /**
     * The capacity of 56 matches the output: 21 characters for the prefix, 34 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ComehomerProfileCrewSuggestionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ComehomerProfileCrewSuggestionItem {
        var title: String? = null
        var crews: List<CrewResponseBase>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> crews = listOfCrewResponseBaseAdapter.fromJson(reader) ?: throw
                        // The error names both the Kotlin property "crews" and its JSON key
                        // "items".
                        Util.unexpectedNull("crews", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after the whole JSON object has been read, so a missing key is
        // reported after endObject.
        return ComehomerProfileCrewSuggestionItem(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                crews = crews ?: throw Util.missingProperty("crews", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileCrewSuggestionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfCrewResponseBaseAdapter.toJson(writer, value_.crews)
        writer.endObject()
    }
}
