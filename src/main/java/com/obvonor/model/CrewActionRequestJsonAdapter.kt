/*
 * Converts CrewActionRequest to and from JSON with three optional boolean keys. While reading, a
 * bit mask records which keys appeared. If all three did, the primary constructor is called.
 * Otherwise Kotlin's default-arguments constructor is found by reflection once, cached, and given
 * the mask so that absent fields take their declared defaults.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrewActionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CrewActionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banned", "muted", "admin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "banned")

  @Volatile
  private var constructorRef: Constructor<CrewActionRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CrewActionRequest)"

  override fun fromJson(reader: JsonReader): CrewActionRequest {
    var banned: Boolean? = null
    var muted: Boolean? = null
    var admin: Boolean? = null
    // Bits 0, 1 and 2 stand for banned, muted and admin, and a bit still set means its key was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banned = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          muted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          admin = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives -8, so this branch runs only when all three keys appeared;
    // with only muted present the mask is -3, leaving bits 0 and 2 set for defaults.
    return if (mask0 == -8) {
      CrewActionRequest(
          banned = banned,
          muted = muted,
          admin = admin
      )
    } else {
      // Racing threads may each look the constructor up, and all of them store the same one.
      var localConstructor: Constructor<CrewActionRequest>? = constructorRef
      if (localConstructor == null) {
        localConstructor = CrewActionRequest::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(
          banned,
          muted,
          admin,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrewActionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null flags still reach the adapter, so each key is written as null or dropped depending on
    // the writer's serializeNulls setting.
    writer.name("banned")
    nullableBooleanAdapter.toJson(writer, value_.banned)
    writer.name("muted")
    nullableBooleanAdapter.toJson(writer, value_.muted)
    writer.name("admin")
    nullableBooleanAdapter.toJson(writer, value_.admin)
    writer.endObject()
  }
}
