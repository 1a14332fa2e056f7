/*
 * Converts ShowCaseExploreGroupSection to and from a JSON object with seq, type and item keys.
 * fromJson reads each known key into a nullable local and skips unknown keys. Once the object
 * closes, it requires all three keys: an absent key raises a missing-property error, and an
 * explicit null raises an unexpected-null error. The nested item goes through the adapter Moshi
 * supplies for ShowCaseExploreGroup, and type through the one for ShowCaseItemType. toJson writes
 * seq, type and item in that order.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowCaseExploreGroupSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShowCaseExploreGroupSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "item")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seq")

  private val showCaseItemTypeAdapter: JsonAdapter<ShowCaseItemType> =
      moshi.adapter(ShowCaseItemType::class.java, emptySet(), "type")

  private val showCaseExploreGroupAdapter: JsonAdapter<ShowCaseExploreGroup> =
      moshi.adapter(ShowCaseExploreGroup::class.java, emptySet(), "item")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ShowCaseExploreGroupSection").append(')') }

  override fun fromJson(reader: JsonReader): ShowCaseExploreGroupSection {
    // Nullable so an absent seq can be told apart from a real 0 and reported by missingProperty.
    var seq: Int? = null
    var type: ShowCaseItemType? = null
    var item: ShowCaseExploreGroup? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        1 -> type = showCaseItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // An error raised while parsing the nested group surfaces from this call, before the
        // remaining keys are read.
        2 -> item = showCaseExploreGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required, so the constructor is called directly, with no mask or
    // defaults.
    return ShowCaseExploreGroupSection(
        seq ?: throw Util.missingProperty("seq", "seq", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseExploreGroupSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including a seq of 0, since none of them is optional.
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("type")
    showCaseItemTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    showCaseExploreGroupAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
