/*
 * Reads and writes FilterValue JSON with Moshi. "id", "label" and "line" are required and
 * non-null, while "icon" may be null or absent. fromJson gathers the four fields into locals,
 * tracks in mask0 whether "icon" was present, then calls the cached constructor that takes the
 * mask and a marker, so an absent icon gets its Kotlin default. toJson writes all four names in
 * fixed order, including icon when it is null, and throws on a null FilterValue.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "line", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized List<String> type makes Moshi decode each element as a String, so a
   * non-string element fails instead of being stored.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "line")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<FilterValue>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FilterValue").append(')') }

  override fun fromJson(reader: JsonReader): FilterValue {
    var id: String? = null
    var label: String? = null
    var line: List<String>? = null
    var icon: String? = null
    // Starts as -1 with every bit set, so every optional parameter defaults unless its bit is
    // cleared below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present "id" with null value throws unexpectedNull here; an absent "id" is caught only
        // after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> line = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line",
            reader)
        3 -> {
          icon = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 (value 8), which matches icon as the fourth constructor parameter, so a
          // present "icon", even null, replaces the default.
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
    val localConstructor: Constructor<FilterValue> = this.constructorRef ?:
        FilterValue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        List::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required fields are checked in order id, label, line, so when several are missing the
    // error names id first.
    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), label
        ?: throw Util.missingProperty("label", "label", reader), line ?: throw
        Util.missingProperty("line", "line", reader), icon, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: FilterValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("line")
    listOfStringAdapter.toJson(writer, value.line)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
