/*
 * Converts Experience to and from a JSON object with eight keys. The constructor builds one
 * adapter per value type from the Moshi instance, and each value is passed to its adapter.
 * fromJson scans the keys and fills one local nullable per key. It checks the required ones only
 * when it builds Experience. toJson writes all eight keys in the order of options.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperienceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Experience>() {
    /**
     * selectName indexes 0 to 7 follow this order. Each index must match its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "line", "title", "dates",
        "covers", "location", "status", "organizer")

    /**
     * Reused for both id and title, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val lineAdapter: JsonAdapter<Line> = moshi.adapter(Line::class.java, emptySet(), "line")

    private val experienceDatesAdapter: JsonAdapter<ExperienceDates> =
        moshi.adapter(ExperienceDates::class.java, emptySet(), "dates")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a Java class
     * literal alone cannot carry the String type argument; the list itself must not be null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "covers")

    private val experienceLocationAdapter: JsonAdapter<ExperienceLocation> =
        moshi.adapter(ExperienceLocation::class.java, emptySet(), "location")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null yields null instead of
     * failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableCompactOrganizerAdapter: JsonAdapter<CompactOrganizer?> =
        moshi.adapter(CompactOrganizer::class.java, emptySet(), "organizer")

    /**
     * The capacity of 32 is 21 for GeneratedJsonAdapter(, 10 for Experience and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Experience").append(')') }

    override fun fromJson(reader: JsonReader): Experience {
        var id: String? = null
        var line: Line? = null
        var title: String? = null
        var dates: ExperienceDates? = null
        var covers: List<String>? = null
        var location: ExperienceLocation? = null
        var status: Int? = null
        var organizer: CompactOrganizer? = null
        // Keys may arrive in any order, and the values of keys not in options are skipped whole,
        // so extra fields do not break parsing.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Every field but status and organizer is required. A JSON null throws here, and an absent key throws when
                // Experience is built. A repeated key keeps the last value.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> line = this.lineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line",
                    "line", reader)
                2 -> title = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                3 -> dates = this.experienceDatesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dates", "dates", reader)
                4 -> covers = this.listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("covers", "covers", reader)
                5 -> location = this.experienceLocationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("location", "location", reader)
                // A status key holding a JSON null and a missing status key both give null, so
                // Experience cannot tell the two cases apart.
                6 -> status = this.nullableIntAdapter.fromJson(reader)
                7 -> organizer = this.nullableCompactOrganizerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-key checks run only after endObject, so a missing key is reported only once the
        // whole object, nested values included, has been read.
        reader.endObject()
        return Experience(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            line = line ?: throw Util.missingProperty("line", "line", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            covers = covers ?: throw Util.missingProperty("covers", "covers", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            status = status,
            organizer = organizer
        )
    }

    /**
     * Writes the keys in the same order as options. Status and organizer go through their nullable
     * adapters, and whether a null key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Experience?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("line")
        lineAdapter.toJson(writer, value.line)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("dates")
        experienceDatesAdapter.toJson(writer, value.dates)
        writer.name("covers")
        listOfStringAdapter.toJson(writer, value.covers)
        writer.name("location")
        experienceLocationAdapter.toJson(writer, value.location)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("organizer")
        nullableCompactOrganizerAdapter.toJson(writer, value.organizer)
        writer.endObject()
    }
}
