/*
 * Converts a ComehomerProfileLocationSection to and from a JSON object with the keys type,
 * secondaryBackground and item. The constructor asks Moshi once for one adapter per field, and
 * fromJson and toJson hand each value to those adapters. fromJson gathers values into nullable
 * locals while it scans the keys, and builds the section only after the object closes. It throws
 * if any key is absent or null. toJson refuses a null section and always writes all three keys in
 * the same order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileLocationSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileLocationSection>() {

    /**
     * The order of these keys sets the indexes that selectName returns (type is 0,
     * secondaryBackground is 1, item is 2), so the when branches below must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "secondaryBackground", "item")

    private val comehomerProfileSectionTypeAdapter:
            JsonAdapter<ComehomerProfileSectionType> = moshi.adapter(ComehomerProfileSectionType::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSecondaryBackground")

    private val comehomerProfileLocationItemAdapter:
            JsonAdapter<ComehomerProfileLocationItem> = moshi.adapter(ComehomerProfileLocationItem::class.java,
        emptySet(), "item")

    override fun toString(): String = "GeneratedJsonAdapter(${"ComehomerProfileLocationSection"})"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ComehomerProfileLocationSection? {
        reader.beginObject()
        var type: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = null
        var item: ComehomerProfileLocationItem? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
            // example, {"extra":1,"type":...} sends extra to the -1 branch, where it is skipped,
            // and then fills type.
            when (reader.selectName(options)) {
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // A key that is present but holds null fails at once, and the error names both the
                // property hasSecondaryBackground and the key secondaryBackground.
                1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSecondaryBackground",
                    "secondaryBackground", reader)
                2 -> item = comehomerProfileLocationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
                    "item", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only caught here, after the whole object has been read.
        return ComehomerProfileLocationSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileLocationSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.name("item")
        comehomerProfileLocationItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
