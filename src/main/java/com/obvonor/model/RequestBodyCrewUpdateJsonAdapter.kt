/*
 * Converts RequestBodyCrewUpdate to and from a JSON object with seven keys, passing each value to
 * a child Moshi adapter that is obtained once in the constructor. fromJson gathers the fields into
 * locals and records in a bitmask which of the five defaultable properties appeared. It then
 * builds the object through the primary constructor when all five appeared, or otherwise through a
 * cached reflective constructor that fills in defaults. descriptions is the only field that must
 * be present and non-null when reading, and toJson writes every property in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestBodyCrewUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<RequestBodyCrewUpdate>() {
    /**
     * The position of each name in this list is the case number that selectName returns in
     * fromJson, so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descriptions",
            "cover", "age_min", "age_max", "interests", "place_id")

    /**
     * Shared by title, cover and place_id, and nullable, so an explicit JSON null reads as null
     * instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * fromJson still checks this adapter's result for null and throws, which keeps descriptions
     * non-null.
     */
    private val crewDescriptionsAdapter: JsonAdapter<CrewDescriptions> =
            moshi.adapter(CrewDescriptions::class.java, emptySet(), "descriptions")

    /**
     * The boxed Integer class lets a JSON null map to null for both age_min and age_max.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "age_min")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "interests")

    /**
     * Holds the reflective defaults constructor after its first lookup; if two threads miss it at
     * once, each looks it up and the last assignment stays.
     */
    @Volatile
    private var constructorRef: Constructor<RequestBodyCrewUpdate>? = null

    override fun toString(): String {
        // A capacity of 43 is 21 prefix characters, 21 for the type name and 1 for the closing
        // parenthesis.
        return StringBuilder(43)
                .append("GeneratedJsonAdapter(").append("RequestBodyCrewUpdate").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): RequestBodyCrewUpdate? {
        var title: String? = null
        var descriptions: CrewDescriptions? = null
        var cover: String? = null
        var age_min: Int? = null
        var age_max: Int? = null
        var interests: List<String>? = null
        var place_id: String? = null
        // Bits of mask0 stay set for properties that were absent, so their defaults apply
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall to -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
                // title clears no bit in mask0, so its presence has no effect on which constructor
                // is chosen.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    descriptions = crewDescriptionsAdapter.fromJson(reader)
                    if (descriptions == null) {
                        // An explicit null is rejected here; an absent key is rejected later by
                        // missingProperty in either branch.
                        throw Util.unexpectedNull("descriptions", "descriptions", reader)
                    }
                }
                2 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    age_min = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    age_max = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    interests = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    place_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x7c covers bits 0x4 through 0x40, so this test passes only when cover, age_min,
        // age_max, interests and place_id all appeared. For example, with only title, descriptions
        // and cover present, mask0 is 0x4.inv(), which differs, so the reflective branch runs.
        return if (mask0 == 0x7c.inv()) {
            RequestBodyCrewUpdate(
                    title = title,
                    descriptions = descriptions ?: throw Util.missingProperty("descriptions", "descriptions", reader),
                    cover = cover,
                    age_min = age_min,
                    age_max = age_max,
                    interests = interests,
                    place_id = place_id
            )
        } else {
            // The extra Int parameter receives mask0 and the marker parameter receives null;
            // Kotlin's synthetic defaults constructor uses the still-set bits to substitute
            // default values for the absent properties.
            val localConstructor = this.constructorRef ?:
                    RequestBodyCrewUpdate::class.java.getDeclaredConstructor(
                    String::class.java, CrewDescriptions::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    title,
                    descriptions ?: throw Util.missingProperty("descriptions", "descriptions", reader),
                    cover,
                    age_min,
                    age_max,
                    interests,
                    place_id,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestBodyCrewUpdate?) {
        // This adapter does not accept null, so writing a null value has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven names are always written; whether null values actually appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("descriptions")
        crewDescriptionsAdapter.toJson(writer, value_.descriptions)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("age_min")
        nullableIntAdapter.toJson(writer, value_.age_min)
        writer.name("age_max")
        nullableIntAdapter.toJson(writer, value_.age_max)
        writer.name("interests")
        nullableListOfStringAdapter.toJson(writer, value_.interests)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.place_id)
        writer.endObject()
    }
}
