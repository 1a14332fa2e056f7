/*
 * Reads and writes Config as a JSON object with five keys, handing each value to a list or object
 * adapter fetched from Moshi once at construction. The three list adapters are requested with
 * Types.newParameterizedType, so Moshi resolves an adapter for a List of the element class rather
 * than a raw List. fromJson collects the values into locals while it scans the keys and builds the
 * Config after endObject, so key order in the input does not matter. toJson writes the keys in a
 * fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * Positions 0 to 4 correspond to the when branches in fromJson. Any key not in this table yields
   * -1 and is skipped together with its whole value, including nested arrays or objects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories",
      "filters", "preselected_values", "location", "policies")

  private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "categories")

  private val listOfFilterAdapter: JsonAdapter<List<Filter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java),
      emptySet(), "filters")

  private val listOfPreselectedValueAdapter: JsonAdapter<List<PreselectedValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreselectedValue::class.java),
      emptySet(), "preselected_values")

  /**
   * location is the only property declared nullable, so no null check follows its read.
   */
  private val nullableLocationConfigAdapter: JsonAdapter<LocationConfig?> =
      moshi.adapter(LocationConfig::class.java, emptySet(), "location")

  private val listOfTosAdapter: JsonAdapter<List<Tos>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tos::class.java),
      emptySet(), "policies")

  override fun toString(): String = "GeneratedJsonAdapter(Config)"

  override fun fromJson(reader: JsonReader): Config {
    var categories: List<Category>? = null
    var filters: List<Filter>? = null
    var preselected_values: List<PreselectedValue>? = null
    var location: LocationConfig? = null
    var policies: List<Tos>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each list is required: a present null fails at once, while an empty array [] passes and
      // yields an empty list.
      when (reader.selectName(options)) {
        0 -> categories = listOfCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "categories", reader)
        1 -> filters = listOfFilterAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filters", "filters", reader)
        2 -> preselected_values = listOfPreselectedValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preselected_values", "preselected_values", reader)
        3 -> location = nullableLocationConfigAdapter.fromJson(reader)
        4 -> policies = listOfTosAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("policies", "policies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent location key yields a null location, the same as an explicit JSON null.
    return Config(
        categories = categories ?: throw Util.missingProperty("categories", "categories",
            reader),
        filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
        preselected_values = preselected_values ?: throw
        Util.missingProperty("preselected_values", "preselected_values", reader),
        location = location,
        policies = policies ?: throw Util.missingProperty("policies", "policies", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("filters")
    listOfFilterAdapter.toJson(writer, value_.filters)
    writer.name("preselected_values")
    listOfPreselectedValueAdapter.toJson(writer, value_.preselected_values)
    writer.name("location")
    nullableLocationConfigAdapter.toJson(writer, value_.location)
    writer.name("policies")
    listOfTosAdapter.toJson(writer, value_.policies)
    writer.endObject()
  }
}
