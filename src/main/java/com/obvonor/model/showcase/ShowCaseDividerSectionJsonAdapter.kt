/*
 * Converts ShowCaseDividerSection to and from a JSON object holding seq and type, the two
 * properties it overrides from ShowCaseSectionItem. The int and item-type adapters are looked up
 * from Moshi once and then called for each field.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class ShowCaseDividerSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseDividerSection>() {
    /**
     * Index 0 matches seq and index 1 matches type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "seq")

    private val showCaseItemTypeAdapter: JsonAdapter<ShowCaseItemType> =
        moshi.adapter<ShowCaseItemType>(ShowCaseItemType::class.java, emptySet(), "type")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShowCaseDividerSection)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShowCaseDividerSection? {
        // A boxed Int? lets an absent seq be told apart from a real 0.
        var seq: Int? = null
        var type: ShowCaseItemType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match selectName consumes the key. On -1 the key is still pending, which is why
            // that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> seq = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seq", "seq", reader)
                1 -> type = showCaseItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so an object lacking seq or type is read
        // to its end before the error is thrown.
        return ShowCaseDividerSection(
            seq ?: throw Util.missingProperty("seq", "seq", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShowCaseDividerSection?) {
        // A null section is an error here; wrapping with nullSafe is the way to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        // Fields are always written in the order seq, then type.
        intAdapter.toJson(writer, value_.seq)
        writer.name("type")
        showCaseItemTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
