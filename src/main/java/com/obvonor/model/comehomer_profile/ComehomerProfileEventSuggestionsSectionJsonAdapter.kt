/*
 * Reads and writes ComehomerProfileEventSuggestionsSection as JSON through Moshi. fromJson matches
 * names against one Options table, hands each value to the adapter for its field, skips unknown
 * names, and builds the object only after endObject. Because no field has a default, there is no
 * bitmask or reflected constructor: each field is held in a nullable local and checked once the
 * object ends. toJson writes all three fields in a fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.SuggestedEventsSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileEventSuggestionsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileEventSuggestionsSection>() {
    /**
     * The order sets the indices matched in fromJson: type is 0, secondaryBackground is 1 and item
     * is 2, while unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "secondaryBackground", "item")

    private val comehomerProfileSectionTypeAdapter:
            JsonAdapter<ComehomerProfileSectionType> =
            moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasSecondaryBackground")

    private val suggestedEventsSectionAdapter: JsonAdapter<SuggestedEventsSection> =
            moshi.adapter(SuggestedEventsSection::class.java, emptySet(), "item")

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("ComehomerProfileEventSuggestionsSection")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ComehomerProfileEventSuggestionsSection {
        var type: ComehomerProfileSectionType? = null
        // Here null means the name has not been seen yet, which is distinct from a JSON null,
        // since a JSON null throws at once inside the loop.
        var hasSecondaryBackground: Boolean? = null
        var item: SuggestedEventsSection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, nested objects included, are skipped so
                    // the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                // If a name repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasSecondaryBackground", "secondaryBackground",
                                reader)
                2 -> item = suggestedEventsSectionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("item", "item", reader)
            }
        }
        reader.endObject()
        // A field absent from the object reaches this point as null and raises missingProperty,
        // naming both its Kotlin and JSON names.
        return ComehomerProfileEventSuggestionsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground = hasSecondaryBackground ?:
                    throw Util.missingProperty("hasSecondaryBackground", "secondaryBackground",
                            reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileEventSuggestionsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.name("item")
        suggestedEventsSectionAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
