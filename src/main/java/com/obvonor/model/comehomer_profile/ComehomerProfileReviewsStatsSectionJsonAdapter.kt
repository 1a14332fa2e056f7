/*
 * Maps a ComehomerProfileReviewsStatsSection to and from a JSON object with the keys "type",
 * "secondaryBackground" and "item". Each key's value is parsed by one of three delegate adapters
 * taken from the Moshi instance at construction. fromJson collects the values into nullable locals
 * and builds the section once the object closes. toJson writes the three keys in the same order as
 * the options list.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.OrganizerRating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileReviewsStatsSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComehomerProfileReviewsStatsSection>() {
    /**
     * selectName returns an index into this list, so the when branches below must stay in step
     * with its order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "secondaryBackground", "item")
    private val comehomerProfileSectionTypeAdapter: JsonAdapter<ComehomerProfileSectionType> =
        moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")
    /**
     * The third argument is the Kotlin property name hasSecondaryBackground, while the JSON key is
     * "secondaryBackground".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSecondaryBackground")
    private val organizerRatingAdapter: JsonAdapter<OrganizerRating> =
        moshi.adapter(OrganizerRating::class.java, emptySet(), "item")

    override fun toString(): String = "GeneratedJsonAdapter(ComehomerProfileReviewsStatsSection)"

    override fun fromJson(reader: JsonReader): ComehomerProfileReviewsStatsSection {
        var type: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = null
        var item: OrganizerRating? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The type is taken as given, and this adapter does not require it to be
                // ReviewsStats.
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)

                // A null result fails at once, naming both the property and the key, instead of
                // leaving the local unset.
                1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hasSecondaryBackground", "secondaryBackground", reader)

                2 -> item = organizerRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
                    "item", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the build fails here. For example,
        // an object with only "type" and "item" fails on secondaryBackground.
        return ComehomerProfileReviewsStatsSection(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComehomerProfileReviewsStatsSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value.hasSecondaryBackground)
        writer.name("item")
        organizerRatingAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
