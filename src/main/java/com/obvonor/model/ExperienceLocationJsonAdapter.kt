/*
 * Converts between JSON objects and ExperienceLocation with Moshi, and hands each field's value to
 * a String adapter taken from the Moshi instance. fromJson reads names one at a time and requires
 * a non-null "timezone". It records in a bit mask whether "zone" appeared, then builds the object
 * through a cached reflective constructor. That constructor takes the mask plus a marker argument,
 * so any parameter whose bit stays set gets its Kotlin default. toJson rejects a null value and
 * writes both fields in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExperienceLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperienceLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timezone", "zone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "zone")

  @Volatile
  private var constructorRef: Constructor<ExperienceLocation>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExperienceLocation").append(')') }

  override fun fromJson(reader: JsonReader): ExperienceLocation {
    var timezone: String? = null
    var zone: String? = null
    // All bits start set, and every bit left set tells the constructor to apply that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
        1 -> {
          zone = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 (value 2) marks zone, the second constructor parameter, as supplied, so
          // an explicit "zone": null overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ExperienceLocation> = this.constructorRef ?:
        ExperienceLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // An absent "timezone" throws missingProperty here, while an explicit null has already thrown
    // in the loop; the trailing null fills the marker slot.
    return localConstructor.newInstance(timezone ?: throw Util.missingProperty("timezone",
        "timezone", reader), zone, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ExperienceLocation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value.zone)
    writer.endObject()
  }
}
