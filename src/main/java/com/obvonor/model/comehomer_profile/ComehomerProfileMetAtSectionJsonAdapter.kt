/*
 * Converts ComehomerProfileMetAtSection to and from a JSON object with the keys type,
 * secondaryBackground and item. The three child adapters are fetched from Moshi once, when the
 * adapter is built. fromJson reads the keys in any order into nullable locals and skips unknown
 * keys, then builds the section. toJson writes the same three keys in a fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileMetAtSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComehomerProfileMetAtSection>() {
  /**
   * The order of these strings sets the indexes that selectName returns: 0 for type, 1 for
   * secondaryBackground and 2 for item. The when branches below depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "secondaryBackground",
      "item")

  private val comehomerProfileSectionTypeAdapter: JsonAdapter<ComehomerProfileSectionType> =
      moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

  /**
   * The JSON key secondaryBackground feeds the property hasSecondaryBackground, so the error
   * messages name both spellings.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSecondaryBackground")

  private val comehomerProfileMetAtItemAdapter: JsonAdapter<ComehomerProfileMetAtItem> =
      moshi.adapter(ComehomerProfileMetAtItem::class.java, emptySet(), "item")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ComehomerProfileMetAtSection").append(')') }

  override fun fromJson(reader: JsonReader): ComehomerProfileMetAtSection {
    var type: ComehomerProfileSectionType? = null
    var hasSecondaryBackground: Boolean? = null
    var item: ComehomerProfileMetAtItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws at once. A missing key throws only after the
        // object ends. If a key repeats, the last value read wins.
        0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> hasSecondaryBackground = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasSecondaryBackground", "secondaryBackground", reader)
        2 -> item = comehomerProfileMetAtItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ComehomerProfileMetAtSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComehomerProfileMetAtSection?) {
    // A null value throws instead of being written as JSON null. Callers must wrap the adapter
    // with nullSafe to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("secondaryBackground")
    booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
    writer.name("item")
    comehomerProfileMetAtItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
