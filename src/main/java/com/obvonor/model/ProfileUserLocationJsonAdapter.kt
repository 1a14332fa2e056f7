/*
 * Converts ProfileUserLocation to and from JSON for Moshi, in the generated form that JsonClass
 * requests on that class. fromJson matches each key against a fixed options table by index, skips
 * unknown keys, and records in a bitmask which defaulted constructor parameters were present.
 * toJson always writes all five keys, including the null ones.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileUserLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileUserLocation>() {
  /**
   * The option indices 0 to 4 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("province", "state", "country",
      "city", "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "province")

  private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  @Volatile
  private var constructorRef: Constructor<ProfileUserLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProfileUserLocation)"

  override fun fromJson(reader: JsonReader): ProfileUserLocation? {
    reader.beginObject()
    var province: String? = null
    var state: String? = null
    var country: String? = null
    var city: String? = null
    var coordinates: Coordinates? = null
    // A set bit means the parameter was absent and should take its default, and coordinates, the
    // fifth parameter, uses bit 4 (0x10).
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> province = nullableStringAdapter.fromJson(reader)
        1 -> state = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> {
          coordinates = nullableCoordinatesAdapter.fromJson(reader)
          // Clearing bit 4 turns -1 into 0xffffffef and marks coordinates as supplied, even when
          // its JSON value is null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used directly
    if (mask0 == 0xffffffef.toInt()) {
      return ProfileUserLocation(
          province = province,
          state = state,
          country = country,
          city = city,
          coordinates = coordinates
      )
    }
    // When coordinates was absent, the Kotlin synthetic default constructor, which takes the mask
    // and a marker argument, applies its default of null. The reflective lookup is stored in the
    // volatile field so later calls reuse it.
    val localConstructor: Constructor<ProfileUserLocation> = this.constructorRef
        ?: ProfileUserLocation::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Coordinates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
        province,
        state,
        country,
        city,
        coordinates,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileUserLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("province")
    nullableStringAdapter.toJson(writer, value_.province)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("coordinates")
    nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }
}
