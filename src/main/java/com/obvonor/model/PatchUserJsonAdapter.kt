/*
 * Converts PatchUser objects to and from JSON objects with ten snake_case keys. Each key is read
 * and written through a Moshi adapter for its nullable type. fromJson collects values into locals
 * and records in a bit mask which keys appeared. It then calls the constructor directly when every
 * key was present, or otherwise goes through a cached default-arguments constructor so that absent
 * keys take PatchUser's defaults. The reader options and delegate adapters are built once per
 * adapter instance and reused on every call.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PatchUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchUser>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * numbered branches in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "location", "place_id", "languages", "preferences", "birthdate", "gender", "description",
      "avatar")

  /**
   * One String? adapter serves all six string properties, not only first_name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first_name")

  private val nullableUserLocationAdapter: JsonAdapter<UserLocation?> =
      moshi.adapter(UserLocation::class.java, emptySet(), "location")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "languages")

  private val nullablePreferencesPatchAdapter: JsonAdapter<PreferencesPatch?> =
      moshi.adapter(PreferencesPatch::class.java, emptySet(), "preferences")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "birthdate")

  /**
   * The capacity 31 is exactly the length of GeneratedJsonAdapter(PatchUser).
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PatchUser").append(')') }

  /**
   * Looked up on the first decode that needs defaults and reused afterwards; the volatile write
   * makes the stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PatchUser>? = null

  public override fun fromJson(reader: JsonReader): PatchUser {
    var first_name: String? = null
    var last_name: String? = null
    var location: UserLocation? = null
    var place_id: String? = null
    var languages: List<String>? = null
    var preferences: PreferencesPatch? = null
    var birthdate: Date? = null
    var gender: String? = null
    var description: String? = null
    var avatar: String? = null
    // Every bit starts set, and each key read clears the bit for its position: bit 0 for
    // first_name up to bit 9 for avatar. A key given as JSON null therefore still counts as
    // present and does not fall back to a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          first_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          last_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          location = nullableUserLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          place_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          languages = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          preferences = nullablePreferencesPatchAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          birthdate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFC00 has bits 0 to 9 clear, which means all ten keys appeared. For example, input with
    // only first_name and avatar leaves mask0 at 0xFFFFFDFE, so the default-arguments path runs.
    if (mask0 == 0xFFFFFC00.toInt()) {
      return PatchUser(
          first_name = first_name,
          last_name = last_name,
          location = location,
          place_id = place_id,
          languages = languages,
          preferences = preferences,
          birthdate = birthdate,
          gender = gender,
          description = description,
          avatar = avatar
      )
    } else {
      // This Kotlin default-arguments constructor takes the ten values plus an int mask and a
      // marker; each bit still set tells it to use that parameter's default instead of the passed
      // null.
      val localConstructor: Constructor<PatchUser> = this.constructorRef ?:
          PatchUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          UserLocation::class.java, String::class.java, List::class.java, PreferencesPatch::class.java,
          Date::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing mask0 and null fill the mask and marker parameters.
      return localConstructor.newInstance(
          first_name,
          last_name,
          location,
          place_id,
          languages,
          preferences,
          birthdate,
          gender,
          description,
          avatar,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PatchUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    // Null properties are still passed to their adapters, so whether null keys appear in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.first_name)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.last_name)
    writer.name("location")
    nullableUserLocationAdapter.toJson(writer, value.location)
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value.place_id)
    writer.name("languages")
    nullableListOfStringAdapter.toJson(writer, value.languages)
    writer.name("preferences")
    nullablePreferencesPatchAdapter.toJson(writer, value.preferences)
    writer.name("birthdate")
    nullableDateAdapter.toJson(writer, value.birthdate)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }
}
