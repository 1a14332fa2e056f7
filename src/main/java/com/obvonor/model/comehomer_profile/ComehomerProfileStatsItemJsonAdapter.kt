/*
 * Converts a ComehomerProfileStatsItem to and from a JSON object whose key "items" carries the
 * stats property. fromJson matches each name against options by index, hands the value to a list
 * adapter taken from Moshi at construction, and builds the item only once the object is closed.
 * toJson writes that one key through the same list adapter. The adapter keeps no mutable state, so
 * reads and writes do not depend on each other or on call order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileStatsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileStatsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfComehomerProfileStatAdapter:
            JsonAdapter<List<ComehomerProfileStat>> =
        moshi.adapter<List<ComehomerProfileStat>>(
            Types.newParameterizedType(List::class.java,
                ComehomerProfileStat::class.java),
            emptySet(), "stats"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComehomerProfileStatsItem)"
    }

    override fun fromJson(reader: JsonReader): ComehomerProfileStatsItem {
        reader.beginObject()
        var stats: List<ComehomerProfileStat>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "items" throws here, while a missing key throws later at
                // construction, so {} and {"items":null} fail with different errors.
                0 -> stats = listOfComehomerProfileStatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "stats",
                        "items", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComehomerProfileStatsItem(
            stats = stats ?: throw Util.missingProperty("stats", "items",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileStatsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfComehomerProfileStatAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
