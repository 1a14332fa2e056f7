/*
 * Converts ComehomerAttributes objects to and from JSON objects with Moshi, keyed by five names.
 * Reading fills one local variable per matched name and records in a bit mask which defaulted
 * parameters appeared. It then calls either the plain constructor or a defaults constructor that
 * is found by reflection once and cached across calls. Writing emits all five fields in a fixed
 * order, passing nullable values to the nullable adapters.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComehomerAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComehomerAttributes>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches in fromJson: "match" is 2 and "blocked" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("follower", "followed",
      "match", "followed_reason", "blocked")

  /**
   * One non-null Boolean adapter serves follower, match and blocked, so a JSON null for any of
   * them reaches the unexpectedNull throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "follower")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "followed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "followed_reason")

  /**
   * Volatile so a constructor looked up by one thread is visible to others; two threads racing
   * here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ComehomerAttributes>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ComehomerAttributes").append(')') }

  override fun fromJson(reader: JsonReader): ComehomerAttributes {
    var follower: Boolean? = null
    var followed: Boolean? = null
    var match: Boolean? = null
    var followed_reason: String? = null
    var blocked: Boolean? = false
    // Starts with every bit set; a set bit at a parameter's position tells the defaults
    // constructor to use that parameter's default instead of the passed value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          follower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follower",
              "follower", reader)
        }
        1 -> {
          followed = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 1 (followed, the second constructor parameter), so an explicit JSON null is
          // kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          match = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match", "match",
              reader)
        }
        3 -> {
          followed_reason = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          blocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocked",
              "blocked", reader)
          // Clears bit 4 (blocked, the fifth constructor parameter).
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 1 and 4 are cleared, so -1 with both cleared equals 0xffffffed; JSON without
    // "blocked" leaves the mask at 0xfffffffd and takes the reflective path.
    if (mask0 == 0xffffffed.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ComehomerAttributes(
          follower = follower ?: throw Util.missingProperty("follower", "follower", reader),
          followed = followed,
          match = match ?: throw Util.missingProperty("match", "match", reader),
          followed_reason = followed_reason,
          blocked = blocked!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<ComehomerAttributes> = this.constructorRef ?:
          ComehomerAttributes::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.javaObjectType, Boolean::class.java, String::class.java,
          Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // A missing follower or match still throws missingProperty before construction; mask0 and a
      // null marker fill the two trailing synthetic parameters.
      return localConstructor.newInstance(
          follower ?: throw Util.missingProperty("follower", "follower", reader),
          followed,
          match ?: throw Util.missingProperty("match", "match", reader),
          followed_reason,
          blocked,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ComehomerAttributes?) {
    // Null values are rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("follower")
    booleanAdapter.toJson(writer, value_.follower)
    writer.name("followed")
    nullableBooleanAdapter.toJson(writer, value_.followed)
    writer.name("match")
    booleanAdapter.toJson(writer, value_.match)
    writer.name("followed_reason")
    nullableStringAdapter.toJson(writer, value_.followed_reason)
    writer.name("blocked")
    booleanAdapter.toJson(writer, value_.blocked)
    writer.endObject()
  }
}
