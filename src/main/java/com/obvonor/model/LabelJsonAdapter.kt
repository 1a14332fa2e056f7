/*
 * Maps Label to and from a JSON object with Moshi. Only "default" must be present and non-null.
 * "single_choice", "multiple_choice" and "reset" share one nullable String adapter, and each
 * clears its own bit in mask0 when seen. The mask goes to a reflectively loaded constructor, which
 * is cached after first use, so fields missing from the input take their Kotlin defaults. toJson
 * always emits all four names, nulls included.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LabelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Label>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("default", "single_choice", "multiple_choice", "reset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "default")

  /**
   * One nullable adapter serves all three optional fields, because they share the same String?
   * type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "single_choice")

  @Volatile
  private var constructorRef: Constructor<Label>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Label").append(')') }

  override fun fromJson(reader: JsonReader): Label {
    var default: String? = null
    var single_choice: String? = null
    var multiple_choice: String? = null
    var reset: String? = null
    // Worked example: input with only "default" and "reset" ends with mask0 = -1 and ~8, so bits 1
    // and 2 stay set and single_choice and multiple_choice take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        1 -> {
          single_choice = nullableStringAdapter.fromJson(reader)
          // Bit 1 belongs to single_choice, the second constructor parameter.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          multiple_choice = nullableStringAdapter.fromJson(reader)
          // Bit 2 (value 4) belongs to multiple_choice, the third parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reset = nullableStringAdapter.fromJson(reader)
          // Bit 3 (value 8) belongs to reset, the fourth parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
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
    val localConstructor: Constructor<Label> = this.constructorRef ?:
        Label::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing "default" throws missingProperty; the optional values pass through as read, and
    // null fills the marker argument.
    return localConstructor.newInstance(default ?: throw Util.missingProperty("default", "default",
        reader), single_choice, multiple_choice, reset, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Label?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringAdapter.toJson(writer, value.default)
    writer.name("single_choice")
    nullableStringAdapter.toJson(writer, value.single_choice)
    writer.name("multiple_choice")
    nullableStringAdapter.toJson(writer, value.multiple_choice)
    writer.name("reset")
    nullableStringAdapter.toJson(writer, value.reset)
    writer.endObject()
  }
}
