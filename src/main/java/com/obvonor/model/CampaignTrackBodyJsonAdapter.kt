/*
 * Maps CampaignTrackBody to and from a JSON object with utm_source, utm_medium, utm_campaign and
 * link, all required non-null strings sharing one String adapter from the given Moshi. fromJson
 * collects values by options index in whatever order the keys appear and ignores extra keys. It
 * builds the object only after endObject, so an absent key and a JSON null produce separate
 * errors, and toJson emits the four keys in declaration order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignTrackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignTrackBody>() {
    /**
     * Indices 0 to 3 follow this list, so utm_source is 0 and link is 3 in the when below;
     * reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("utm_source",
            "utm_medium", "utm_campaign", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "utm_source")

    override fun toString(): String {
        // 39 characters: 21 for the prefix, 17 for CampaignTrackBody and 1 for the closing
        // parenthesis.
        val result = StringBuilder(39)
        result.append("GeneratedJsonAdapter(").append("CampaignTrackBody").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): CampaignTrackBody {
        var utm_source: String? = null
        var utm_medium: String? = null
        var utm_campaign: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> utm_source = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("utm_source", "utm_source", reader)
                1 -> utm_medium = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("utm_medium", "utm_medium", reader)
                2 -> utm_campaign = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("utm_campaign", "utm_campaign", reader)
                3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only utm_source and link passes the loop but throws here
        // on utm_medium, the first absent field checked.
        return CampaignTrackBody(
                utm_source = utm_source ?: throw Util.missingProperty("utm_source", "utm_source",
                        reader),
                utm_medium = utm_medium ?: throw Util.missingProperty("utm_medium", "utm_medium",
                        reader),
                utm_campaign = utm_campaign ?: throw Util.missingProperty("utm_campaign",
                        "utm_campaign", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignTrackBody?) {
        // Null is rejected instead of written as JSON null, so a nullable CampaignTrackBody must
        // be serialized through a nullSafe() wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utm_source")
        stringAdapter.toJson(writer, value_.utm_source)
        writer.name("utm_medium")
        stringAdapter.toJson(writer, value_.utm_medium)
        writer.name("utm_campaign")
        stringAdapter.toJson(writer, value_.utm_campaign)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
