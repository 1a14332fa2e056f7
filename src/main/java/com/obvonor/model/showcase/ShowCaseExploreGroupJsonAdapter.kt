/*
 * Converts ShowCaseExploreGroup to and from a JSON object with title, subtitle and items keys.
 * fromJson gathers values into nullable locals in whatever order the keys arrive and skips unknown
 * keys. After the object closes, it checks the required fields and calls the constructor directly.
 * title and items must be present and non-null, while subtitle may be absent or null. toJson
 * writes all three keys in a fixed order.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShowCaseExploreGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCaseExploreGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Declared nullable so a JSON null for subtitle is stored as null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val listOfShowCaseItemBaseAdapter: JsonAdapter<List<ShowCaseItemBase>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowCaseItemBase::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ShowCaseExploreGroup").append(')') }

  override fun fromJson(reader: JsonReader): ShowCaseExploreGroup {
    var title: String? = null
    var subtitle: String? = null
    var items: List<ShowCaseItemBase>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // An absent key and an explicit null both leave subtitle null, so the two cases cannot be
        // told apart after parsing.
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        // Unlike subtitle, a JSON null here is an error, because the constructor takes a non-null
        // list.
        2 -> items = listOfShowCaseItemBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A","extra":1} skips extra, then fails with a missing-property error
    // for items.
    return ShowCaseExploreGroup(
        title ?: throw Util.missingProperty("title", "title", reader),
        subtitle,
        items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseExploreGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    // subtitle is always written, even when it is null.
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    listOfShowCaseItemBaseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
