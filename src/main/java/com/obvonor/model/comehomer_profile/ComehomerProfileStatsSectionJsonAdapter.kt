/*
 * Converts a ComehomerProfileStatsSection to and from JSON with keys "type", "secondaryBackground"
 * and "item". Each key has its own delegate adapter fetched from Moshi at construction, and the
 * item delegate parses the nested stats object. fromJson gathers the three values into nullable
 * locals in whatever order the keys arrive, then requires all three after closing the object.
 * toJson always writes them in the fixed order type, secondaryBackground, item.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileStatsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileStatsSection>() {
    /**
     * The position of each name is the number selectName returns, so the when branches 0, 1 and 2
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "secondaryBackground", "item")

    private val comehomerProfileSectionTypeAdapter:
            JsonAdapter<ComehomerProfileSectionType> =
        moshi.adapter<ComehomerProfileSectionType>(
            ComehomerProfileSectionType::class.java,
            emptySet(), "type"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "hasSecondaryBackground")

    private val comehomerProfileStatsItemAdapter:
            JsonAdapter<ComehomerProfileStatsItem> =
        moshi.adapter<ComehomerProfileStatsItem>(
            ComehomerProfileStatsItem::class.java, emptySet(), "item"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComehomerProfileStatsSection)"
    }

    override fun fromJson(reader: JsonReader): ComehomerProfileStatsSection {
        reader.beginObject()
        var type: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = null
        var item: ComehomerProfileStatsItem? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last "type" in the object is the one kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hasSecondaryBackground",
                        "secondaryBackground", reader
                    )
                // The nested object is parsed by whatever adapter Moshi returned for
                // ComehomerProfileStatsItem, and any exception it throws propagates out of this
                // fromJson.
                2 -> item = comehomerProfileStatsItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: an object with only "type" and "item" passes the loop but throws
        // missingProperty for hasSecondaryBackground here, because an absent boolean gets no
        // default.
        return ComehomerProfileStatsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground = hasSecondaryBackground ?: throw
                Util.missingProperty(
                    "hasSecondaryBackground", "secondaryBackground", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileStatsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.name("item")
        comehomerProfileStatsItemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
