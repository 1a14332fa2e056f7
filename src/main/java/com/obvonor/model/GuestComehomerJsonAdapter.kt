/*
 * Converts GuestComehomer to and from a JSON object with display_name, gender and avatar. fromJson
 * accepts the keys in any order and records in a bitmask whether avatar appeared. If it did, the
 * normal constructor is called; otherwise the class's defaults-aware constructor is called by
 * reflection so the declared avatar default applies. toJson writes all three keys, including
 * avatar when it is null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestComehomerJsonAdapter(moshi: Moshi) : JsonAdapter<GuestComehomer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "gender",
      "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * Unlike stringAdapter, this adapter accepts JSON null, because avatar may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  @Volatile
  private var constructorRef: Constructor<GuestComehomer>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GuestComehomer").append(')') }

  override fun fromJson(reader: JsonReader): GuestComehomer {
    var displayName: String? = null
    var gender: Gender? = null
    var avatar: String? = null
    // Each set bit marks a parameter that still needs its default; bit 2 (value 4) belongs to
    // avatar, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "display_name", reader)
        1 -> gender = genderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gender", "gender", reader)
        2 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, so -1 becomes -5 (0xfffffffb); this also happens for an explicit null,
          // which is then passed on as given.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with avatar present, mask0 is -5 and the direct path runs; without it, mask0 stays
    // -1 and the reflective path runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GuestComehomer(
          displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
              reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          avatar = avatar
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: GuestComehomer::class.java.getDeclaredConstructor(
          String::class.java, Gender::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the defaults constructor; required fields
      // that are absent still throw before the call.
      return localConstructor.newInstance(
          displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          avatar,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GuestComehomer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
