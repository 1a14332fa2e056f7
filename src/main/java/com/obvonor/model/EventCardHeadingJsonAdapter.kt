/*
 * Reads and writes EventCardHeading as a JSON object with the keys title and subtitle. fromJson
 * collects each known key into a local and skips any other key along with its value. Both fields
 * are nullable, so an empty object yields a heading with two nulls and no key is required.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [EventCardHeading].
 */
public class EventCardHeadingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCardHeading>() {
    /**
     * Index 0 is title and index 1 is subtitle, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    /**
     * Shared by both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    public override fun toString(): String = "GeneratedJsonAdapter(EventCardHeading)"

    public override fun fromJson(reader: JsonReader): EventCardHeading {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.nullableStringAdapter.fromJson(reader)
                1 -> subtitle = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins, because each branch overwrites its local.
        return EventCardHeading(
                title = title,
                subtitle = subtitle
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EventCardHeading?) {
        // Only non-null values are accepted; wrap with nullSafe to write a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
