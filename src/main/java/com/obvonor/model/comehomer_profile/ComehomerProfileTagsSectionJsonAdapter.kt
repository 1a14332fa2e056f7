/*
 * Converts ComehomerProfileTagsSection to and from a JSON object with the keys type,
 * secondaryBackground and item, passing each value to an adapter that Moshi supplies in the
 * constructor. fromJson reads the object once and keeps each known value in a nullable local. It
 * builds the section only after endObject. toJson writes the three keys in a fixed order. All
 * three fields are required in both directions.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileTagsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileTagsSection>() {
    /**
     * selectName returns an index into this list, so the when branches 0, 1 and 2 in fromJson
     * depend on this order. The JSON key secondaryBackground fills the property
     * hasSecondaryBackground.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "secondaryBackground",
        "item")

    private val comehomerProfileSectionTypeAdapter:
        JsonAdapter<ComehomerProfileSectionType> =
        moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSecondaryBackground")

    private val comehomerProfileTagsItemAdapter: JsonAdapter<ComehomerProfileTagsItem> =
        moshi.adapter(ComehomerProfileTagsItem::class.java, emptySet(), "item")

    override fun toString(): String = "GeneratedJsonAdapter(ComehomerProfileTagsSection)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ComehomerProfileTagsSection {
        var type_: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = null
        var item_: ComehomerProfileTagsItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1 and are skipped, so {"type":…,"extra":1,"item":…}
                    // parses as if extra were absent.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type_ = comehomerProfileSectionTypeAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a key that never appears is
                    // caught later by missingProperty. If a key appears twice, the later value
                    // overwrites the earlier one.
                    if (type_ == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    hasSecondaryBackground = booleanAdapter.fromJson(reader)
                    if (hasSecondaryBackground == null) {
                        throw Util.unexpectedNull("hasSecondaryBackground",
                            "secondaryBackground", reader)
                    }
                }
                2 -> {
                    item_ = comehomerProfileTagsItemAdapter.fromJson(reader)
                    if (item_ == null) {
                        throw Util.unexpectedNull("item", "item", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected after the whole object is read, so these checks run
        // here, in argument order, with type checked first.
        return ComehomerProfileTagsSection(
            type = type_ ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
            item = item_ ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileTagsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.name("item")
        comehomerProfileTagsItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
