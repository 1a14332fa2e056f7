/*
 * Converts UserLocation to and from a JSON object. fromJson reads country, city and coordinates in
 * any order and skips unknown names. It tracks in a bit mask only whether coordinates appeared,
 * because that is the only parameter with a default. With coordinates present it calls the primary
 * constructor; otherwise it calls the default-argument constructor through reflection, so
 * coordinates becomes null. toJson writes all three names every time.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLocationJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country",
            "city", "coordinates")

    /**
     * Shared by country and city, both of which are declared nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "country")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
            moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    @Volatile
    private var constructorRef: Constructor<UserLocation>? = null

    override fun fromJson(reader: JsonReader): UserLocation {
        var country: String? = null
        var city: String? = null
        var coordinates: Coordinates? = null
        // Only bit 2, for coordinates, is ever cleared; country and city have no defaults, so when
        // they are missing they stay null and are passed as null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    coordinates = nullableCoordinatesAdapter.fromJson(reader)
                    // An explicit "coordinates": null also clears the bit, so the direct
                    // constructor runs with a null value.
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()

        // Coordinates present: no default needed, call the primary constructor directly.
        return if (mask0 == (1 shl 2).inv()) {
            UserLocation(
                    country = country,
                    city = city,
                    coordinates = coordinates
            )
        } else {
            // Example: {"country":"X"} leaves mask0 at -1, so the constructor sees bit 2 set and
            // substitutes the default null for coordinates. The lookup is cached in constructorRef
            // after its first use.
            val localConstructor: Constructor<UserLocation> = this.constructorRef ?:
            UserLocation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Coordinates::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    country,
                    city,
                    coordinates,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is exactly the length of "GeneratedJsonAdapter(UserLocation)".
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("UserLocation").append(')')
        }
    }
}
