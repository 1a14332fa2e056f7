/*
 * Converts ShowCaseInformationSection to and from a JSON object with the keys seq, type and item.
 * Reading takes keys in any order and skips unknown ones. It hands each value to a per-type
 * adapter obtained from the Moshi instance, so item goes through whatever adapter Moshi supplies
 * for ShowCaseInformation. No field has a default, so a null or absent key fails instead of being
 * filled through a constructor mask.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowCaseInformationSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShowCaseInformationSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "item")

    /**
     * Integer.TYPE requests the adapter for primitive int values.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            "seq",
        )

    private val showCaseItemTypeAdapter: JsonAdapter<ShowCaseItemType> =
        moshi.adapter(
            ShowCaseItemType::class.java,
            emptySet(),
            "type",
        )

    private val showCaseInformationAdapter: JsonAdapter<ShowCaseInformation> =
        moshi.adapter(
            ShowCaseInformation::class.java,
            emptySet(),
            "item",
        )

    override fun fromJson(reader: JsonReader): ShowCaseInformationSection {
        var seq: Int? = null
        var type: ShowCaseItemType? = null
        var item: ShowCaseInformation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull at once, while a key that never appears
                // is reported by missingProperty after endObject.
                0 ->
                    seq =
                        intAdapter
                            .fromJson(
                                reader,
                            ) ?: throw Util.unexpectedNull("seq", "seq", reader)
                1 ->
                    type =
                        showCaseItemTypeAdapter
                            .fromJson(
                                reader,
                            ) ?: throw Util.unexpectedNull("type", "type", reader)
                2 ->
                    item =
                        showCaseInformationAdapter
                            .fromJson(
                                reader,
                            ) ?: throw Util.unexpectedNull("item", "item", reader)
            }
        }
        reader.endObject()
        // The checks run in seq, type, item order, so when several keys are missing only seq is
        // reported.
        return ShowCaseInformationSection(
            seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShowCaseInformationSection?,
    ) {
        // Null input throws; wrapping the adapter with nullSafe makes it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("type")
        showCaseItemTypeAdapter.toJson(writer, value_.type)
        writer.name("item")
        showCaseInformationAdapter.toJson(writer, value_.item)
        writer.endObject()
    }

    /**
     * Capacity 48 equals the output length: 21 for the prefix, 26 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("ShowCaseInformationSection").append(')')
        }
}
