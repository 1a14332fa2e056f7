/*
 * Converts ComehomerProfileDescriptionSection to and from JSON, following the same three-key
 * pattern as the crew suggestion adapter but with a ComehomerProfileDescriptionItem as the nested
 * "item". The section type, flag and item adapters are resolved from Moshi once, at construction.
 * fromJson accepts the keys in any order and builds the section only when all three have been read
 * as non-null. toJson emits type, secondaryBackground and item in that order.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileDescriptionSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComehomerProfileDescriptionSection>() {
  /**
   * 56 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 34 for the class name
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ComehomerProfileDescriptionSection").append(')') }


  /**
   * selectName returns the position of the matched key in this list, so reordering the list would
   * silently swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "secondaryBackground",
      "item")

  private val comehomerProfileSectionTypeAdapter: JsonAdapter<ComehomerProfileSectionType> =
      moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSecondaryBackground")

  private val comehomerProfileDescriptionItemAdapter:
      JsonAdapter<ComehomerProfileDescriptionItem> =
      moshi.adapter(ComehomerProfileDescriptionItem::class.java, emptySet(), "item")

  public override fun fromJson(reader: JsonReader): ComehomerProfileDescriptionSection {
    var type: ComehomerProfileSectionType? = null
    var hasSecondaryBackground: Boolean? = null
    var item: ComehomerProfileDescriptionItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value, and unknown keys fall to -1.
      when (reader.selectName(options)) {
        0 -> {
            // type
            type = comehomerProfileSectionTypeAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            // secondaryBackground
            hasSecondaryBackground = booleanAdapter.fromJson(reader)
            if (hasSecondaryBackground == null) {
                // The error reports the Kotlin property and its JSON key separately, because they
                // differ here.
                throw Util.unexpectedNull("hasSecondaryBackground", "secondaryBackground", reader)
            }
        }
        2 -> {
            // item
            item = comehomerProfileDescriptionItemAdapter.fromJson(reader)
            if (item == null) {
                throw Util.unexpectedNull("item", "item", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned on the next key, even
          // when the value is a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject, so a key may appear anywhere in the object.
    // For {"type":…,"item":…} the missing key reported is "secondaryBackground".
    return ComehomerProfileDescriptionSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComehomerProfileDescriptionSection?) {
    // A null value is rejected; nullSafe() must wrap this adapter to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("secondaryBackground")
    booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
    writer.name("item")
    comehomerProfileDescriptionItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
