/*
 * Reads and writes CrewPreviewResponse as a JSON object with four required string fields. fromJson
 * matches each name against options by index and parses every value with one shared string
 * adapter. Unknown names are skipped, while an explicit null or an absent field raises Moshi's
 * JsonDataException through its Util helpers. toJson writes the same four names in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CrewPreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrewPreviewResponse>() {
    /**
     * The position of each name is the case number used in fromJson, so reordering these names
     * would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): CrewPreviewResponse {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var image_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a name appears twice, the later value overwrites the earlier one.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    image_url = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("image_url", "image_url", reader)
                }
                else -> {
                    // no-op
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object missing, for example, image_url is read
        // to its end before the missing-property error is thrown.
        return CrewPreviewResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                image_url = image_url ?: throw Util.missingProperty("image_url", "image_url", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: CrewPreviewResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.endObject()
    }

    /**
     * The 41 is only the initial builder capacity: 21 characters of the prefix, 19 of the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CrewPreviewResponse").append(')')
    }}
