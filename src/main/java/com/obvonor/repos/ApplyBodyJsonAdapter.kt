/*
 * Converts ApplyBody to and from JSON objects with Moshi, handing each field to a sub-adapter that
 * is looked up from the Moshi instance once, at construction. Reading collects the fields into
 * nullable locals in whatever order the keys arrive and skips unknown keys. It builds the object
 * only after the closing brace is consumed, so a missing required field is reported only once the
 * whole object has been read. Writing emits all five names in a fixed order.
 */
package com.obvonor.repos

import com.obvonor.model.UserLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyBody>() {
    /**
     * The index of each name here is its branch number in fromJson; reordering these names without
     * reordering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("business_lines",
            "place_id", "location", "interests", "need_informations")

    /**
     * Shared by business_lines and interests, since both are List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "business_lines")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "place_id")

    private val nullableUserLocationAdapter: JsonAdapter<UserLocation?> =
            moshi.adapter(UserLocation::class.java, emptySet(), "location")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "need_informations")

    /**
     * A capacity of 31 fits the result exactly: 21 chars for the prefix and its parenthesis, 9 for
     * ApplyBody, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApplyBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplyBody {
        var business_lines: List<String>? = null
        var place_id: String? = null
        var location: UserLocation? = null
        var interests: List<String>? = null
        var need_informations: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> business_lines = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("business_lines", "business_lines", reader)
                1 -> place_id = nullableStringAdapter.fromJson(reader)
                2 -> location = nullableUserLocationAdapter.fromJson(reader)
                3 -> interests = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("interests", "interests", reader)
                4 -> need_informations = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("need_informations", "need_informations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and throws; a key seen twice keeps
        // the last value read.
        return ApplyBody(
                business_lines = business_lines ?: throw Util.missingProperty("business_lines",
                        "business_lines", reader),
                place_id = place_id,
                location = location,
                interests = interests ?: throw Util.missingProperty("interests", "interests",
                        reader),
                need_informations = need_informations ?: throw
                        Util.missingProperty("need_informations", "need_informations", reader)
        )
    }

    /**
     * Whether a null place_id or location appears as null in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApplyBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("business_lines")
        listOfStringAdapter.toJson(writer, value_.business_lines)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.place_id)
        writer.name("location")
        nullableUserLocationAdapter.toJson(writer, value_.location)
        writer.name("interests")
        listOfStringAdapter.toJson(writer, value_.interests)
        writer.name("need_informations")
        booleanAdapter.toJson(writer, value_.need_informations)
        writer.endObject()
    }
}
