/*
 * Maps ShowCaseUserSuggestionsGroupSection to and from a JSON object with keys seq, type and item.
 * fromJson gathers each known key into a nullable local and skips unknown keys. It then builds the
 * section only if all three were present and non-null. The nested item is handed to whatever
 * adapter Moshi supplies for ShowCaseUserSuggestionsGroup, so its own key rules apply inside this
 * object. toJson writes seq, type and item in that order.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowCaseUserSuggestionsGroupSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseUserSuggestionsGroupSection>() {

    /**
     * selectName maps seq to 0, type to 1, item to 2, and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "item")

    /**
     * The adapter is requested for the primitive int type because seq is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "seq"
    )

    private val showCaseItemTypeAdapter: JsonAdapter<ShowCaseItemType> =
        moshi.adapter<ShowCaseItemType>(
            ShowCaseItemType::class.java,
            emptySet(),
            "type"
        )

    private val showCaseUserSuggestionsGroupAdapter: JsonAdapter<ShowCaseUserSuggestionsGroup> =
        moshi.adapter<ShowCaseUserSuggestionsGroup>(
            ShowCaseUserSuggestionsGroup::class.java,
            emptySet(),
            "item"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ShowCaseUserSuggestionsGroupSection)"

    override fun fromJson(reader: JsonReader): ShowCaseUserSuggestionsGroupSection {
        reader.beginObject()
        var seq: Int? = null
        var type: ShowCaseItemType? = null
        var item: ShowCaseUserSuggestionsGroup? = null
        // For each key, a repeated key keeps its last value. A JSON null throws unexpectedNull
        // straight away, without waiting for the end of the object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seq = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seq", "seq", reader)
                1 -> type = showCaseItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> item = showCaseUserSuggestionsGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    // An unknown name and its whole value, including any nested object, are
                    // consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty after endObject. The checks run seq,
        // then type, then item, so only the first absent key is reported.
        return ShowCaseUserSuggestionsGroupSection(
            seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShowCaseUserSuggestionsGroupSection?) {
        // Writing a null section is refused here, since null handling is left to a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value.seq)
        writer.name("type")
        showCaseItemTypeAdapter.toJson(writer, value.type)
        writer.name("item")
        // The nested group is written through its own adapter, so it appears as an object holding
        // title, subtitle and items.
        showCaseUserSuggestionsGroupAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
