/*
 * Converts CreateCrewRequest to and from a JSON object with seven required keys, using Moshi. The
 * constructor gets its delegate adapters from the given Moshi once, and the string adapter is
 * shared by title, cover and place_id. fromJson collects each matched key into a nullable local
 * and builds the request only after the object closes. So a JSON null fails at its own key, while
 * an absent key fails at the end. toJson writes every field in one fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateCrewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCrewRequest>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers 0 to 6 in fromJson; reordering it would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descriptions",
        "cover", "age_min", "age_max", "interests", "place_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val crewDescriptionsAdapter: JsonAdapter<CrewDescriptions> =
        moshi.adapter(CrewDescriptions::class.java, emptySet(), "descriptions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "age_min")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "interests")

    /**
     * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreateCrewRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateCrewRequest {
        var title: String? = null
        var descriptions: CrewDescriptions? = null
        var cover: String? = null
        var ageMin: Int? = null
        var ageMax: Int? = null
        var interests: List<String>? = null
        var place: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read both times, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }

                1 -> {
                    descriptions = crewDescriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptions",
                        "descriptions", reader)
                }

                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
                        "cover", reader)
                }

                3 -> {
                    ageMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age_min",
                        "age_min", reader)
                }

                4 -> {
                    ageMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age_max",
                        "age_max", reader)
                }

                5 -> {
                    interests = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests",
                        "interests", reader)
                }

                6 -> {
                    place = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                        "place_id", reader)
                }

                -1 -> {
                    // Keys not in options give -1; both the name and its whole value must be
                    // consumed so the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: any local still null here means its key never appeared, and the
        // error is reported under the JSON name.
        return CreateCrewRequest(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            descriptions = descriptions ?: throw Util.missingProperty("descriptions",
                "descriptions", reader),
            cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
            age_min = ageMin ?: throw Util.missingProperty("age_min", "age_min", reader),
            age_max = ageMax ?: throw Util.missingProperty("age_max", "age_max", reader),
            interests = interests ?: throw Util.missingProperty("interests", "interests", reader),
            place_id = place ?: throw Util.missingProperty("place_id", "place_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCrewRequest?) {
        // Null requests are rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe allows them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("descriptions")
        crewDescriptionsAdapter.toJson(writer, value.descriptions)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("age_min")
        intAdapter.toJson(writer, value.age_min)
        writer.name("age_max")
        intAdapter.toJson(writer, value.age_max)
        writer.name("interests")
        listOfStringAdapter.toJson(writer, value.interests)
        writer.name("place_id")
        stringAdapter.toJson(writer, value.place_id)
        writer.endObject()
    }
}
