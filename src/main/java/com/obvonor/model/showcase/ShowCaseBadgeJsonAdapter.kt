/*
 * Moshi adapter that reads and writes ShowCaseBadge as a JSON object with the keys title and tint.
 * Each field goes through its own adapter, taken from the Moshi instance once at construction and
 * reused on every call.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class ShowCaseBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseBadge>() {
    /**
     * Key order fixes what selectName returns: 0 for title, 1 for tint, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "tint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    private val showCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint> =
        moshi.adapter<ShowCaseBadgeTint>(ShowCaseBadgeTint::class.java, emptySet(), "tint")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShowCaseBadge)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShowCaseBadge? {
        // Both start as null, so a value still null after the loop means its key never appeared. A
        // key that is present but holds JSON null fails earlier, inside the loop, with
        // unexpectedNull.
        var title: String? = null
        var tint: ShowCaseBadgeTint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> tint = showCaseBadgeTintAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tint", "tint", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each match overwrites the
        // variable. A missing key raises missingProperty only here, after the whole object has
        // been consumed.
        return ShowCaseBadge(
            title ?: throw Util.missingProperty("title", "title", reader),
            tint ?: throw Util.missingProperty("tint", "tint", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShowCaseBadge?) {
        // A null value is refused rather than written as JSON null. Callers who need that must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tint")
        showCaseBadgeTintAdapter.toJson(writer, value_.tint)
        writer.endObject()
    }
}
