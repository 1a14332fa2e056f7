/*
 * Reads and writes ComehomerProfileEventsPhotosSection as a JSON object with the keys "type",
 * "secondaryBackground" and "item". Each value goes through a Moshi adapter that is looked up
 * once, at construction. fromJson collects the three values in nullable locals, ignores unknown
 * keys, and lets a repeated key overwrite the earlier value. It constructs the section only after
 * the object closes, and fails if any value was null or absent. toJson emits the keys in the same
 * order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileEventsPhotosSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ComehomerProfileEventsPhotosSection>() {

    /**
     * selectName returns the position in this list, so 0, 1 and 2 in fromJson stand for type,
     * secondaryBackground and item.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "secondaryBackground",
            "item")

    private val comehomerProfileSectionTypeAdapter: JsonAdapter<ComehomerProfileSectionType> =
            moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

    /**
     * This adapter is requested under the property name hasSecondaryBackground, while the JSON key
     * for the same value is secondaryBackground.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasSecondaryBackground")

    private val comehomerProfileEventsPhotosItemAdapter: JsonAdapter<ComehomerProfileEventsPhotosItem> =
            moshi.adapter(ComehomerProfileEventsPhotosItem::class.java, emptySet(), "item")

    override fun toString(): String =
            buildString(57) { append("GeneratedJsonAdapter(").append("ComehomerProfileEventsPhotosSection").append(')') }

    override fun fromJson(reader: JsonReader): ComehomerProfileEventsPhotosSection {
        var type: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = null
        var item: ComehomerProfileEventsPhotosItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
                // The error names both the Kotlin property and the JSON key, because this is the
                // only field where the two differ.
                1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasSecondaryBackground",
                                "secondaryBackground", reader)
                2 -> item = comehomerProfileEventsPhotosItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input holding only "type" and "item", the loop ends with hasSecondaryBackground
        // still null. missingProperty is then thrown here, even though the other two fields were
        // read.
        return ComehomerProfileEventsPhotosSection(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                hasSecondaryBackground = hasSecondaryBackground ?: throw
                Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
                item = item ?: throw Util.missingProperty("item", "item", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileEventsPhotosSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.name("item")
        comehomerProfileEventsPhotosItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
