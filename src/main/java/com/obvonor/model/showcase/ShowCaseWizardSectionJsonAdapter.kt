/*
 * Moshi adapter that converts between a ShowCaseWizardSection and a JSON object with the fields
 * seq, type and item. Each field is handed to its own adapter, taken from the supplied Moshi
 * instance. The item field goes to whatever adapter Moshi holds for ShowCaseWizard, so its nested
 * object is parsed and written there. Unknown names are skipped, and all three fields must be
 * present and non-null.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowCaseWizardSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseWizardSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "seq", 
      "type", 
      "item")

  /**
   * Int::class.javaPrimitiveType requests Moshi's primitive int adapter. fromJson still holds seq
   * as Int? so that a missing seq can be detected.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seq")

  private val showCaseItemTypeAdapter: JsonAdapter<ShowCaseItemType> =
      moshi.adapter(ShowCaseItemType::class.java, emptySet(), "type")

  private val showCaseWizardAdapter: JsonAdapter<ShowCaseWizard> =
      moshi.adapter(ShowCaseWizard::class.java, emptySet(), "item")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShowCaseWizardSection").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowCaseWizardSection {
    var seq: Int? = null
    var type: ShowCaseItemType? = null
    var item: ShowCaseWizard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indices follow the order of options: seq is 0, type is 1, item is 2, and any other
      // name gives -1.
      when (reader.selectName(options)) {
        0 -> {
          // seq
          seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        }
        1 -> {
          // type
          type = showCaseItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        2 -> {
          // item
          item = showCaseWizardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
              "item", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // seq has no default value even though it is an Int, so a missing seq throws instead of
    // becoming 0.
    return ShowCaseWizardSection(
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseWizardSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("type")
    showCaseItemTypeAdapter.toJson(writer, value_.type)
    writer.name("item")
    // The item field is written as a nested value, in whatever form the ShowCaseWizard adapter
    // produces.
    showCaseWizardAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
