/*
 * Maps AutocompleteItem to and from JSON through Moshi. fromJson gathers description and place_id
 * into nullable locals, ignores other keys and constructs the item after endObject. toJson writes
 * both fields in that order. One String adapter serves both fields.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutocompleteItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutocompleteItem>() {

    /**
     * Order matters here: selectName gives 0 for description and 1 for place_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "place_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "description")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AutocompleteItem").append(')')
    }

    override fun fromJson(reader: JsonReader): AutocompleteItem {
        var description: String? = null
        var place_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws at once; an absent key is caught only
                // when the item is built.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                1 -> place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                        "place_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"description":"A"} the loop ends without a place_id, so missingProperty throws
        // here.
        return AutocompleteItem(
	        description = description ?: throw Util.missingProperty("description", "description", reader),
	        place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader)
        )
    }

    /**
     * Writes description before place_id, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: AutocompleteItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.place_id)
        writer.endObject()
    }
}
