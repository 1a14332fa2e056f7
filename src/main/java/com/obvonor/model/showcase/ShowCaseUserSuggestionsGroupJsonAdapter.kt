/*
 * Converts ShowCaseUserSuggestionsGroup to and from a JSON object with keys title, subtitle and
 * items. fromJson stores each known key in a nullable local and skips unknown keys. It builds the
 * data class only after the closing brace. toJson writes all three keys in a fixed order.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShowCaseUserSuggestionsGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseUserSuggestionsGroup>() {

    /**
     * selectName returns the index in this order: 0 for title, 1 for subtitle, 2 for items, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items")

    /**
     * Both title and subtitle are read and written through this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val listOfUserSuggestionItemAdapter: JsonAdapter<List<UserSuggestionItem>> =
        moshi.adapter<List<UserSuggestionItem>>(
            Types.newParameterizedType(List::class.java, UserSuggestionItem::class.java),
            emptySet(),
            "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ShowCaseUserSuggestionsGroup)"

    override fun fromJson(reader: JsonReader): ShowCaseUserSuggestionsGroup {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var items: List<UserSuggestionItem>? = null
        // A key that appears twice keeps its last value. An explicit JSON null throws at once
        // instead of being treated as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> items = listOfUserSuggestionItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Skipping both name and value drops an unknown pair, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw here, checked in argument order. For example, {"title":"a"} fails on
        // subtitle before items is checked.
        return ShowCaseUserSuggestionsGroup(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShowCaseUserSuggestionsGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly these three keys, even when items is an empty list.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("items")
        listOfUserSuggestionItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
