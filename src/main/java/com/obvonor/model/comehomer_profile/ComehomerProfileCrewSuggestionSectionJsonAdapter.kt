/*
 * Converts ComehomerProfileCrewSuggestionSection to and from a JSON object with the keys "type",
 * "secondaryBackground" and "item". Each value is handed to an adapter that is looked up once from
 * the Moshi instance when this adapter is built. fromJson reads the keys in any order into
 * nullable locals, skips unknown keys, and builds the section only after the closing brace, once
 * all three are known to be present and non-null. toJson writes the same three keys in a fixed
 * order, so the JSON name "secondaryBackground" maps to the property hasSecondaryBackground in
 * both directions.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComehomerProfileCrewSuggestionSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComehomerProfileCrewSuggestionSection>() {
  /**
   * The capacity 59 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 37 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ComehomerProfileCrewSuggestionSection").append(')') }


  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for "type", 1
   * for "secondaryBackground", 2 for "item" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "secondaryBackground",
      "item")

  private val comehomerProfileSectionTypeAdapter: JsonAdapter<ComehomerProfileSectionType> =
      moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSecondaryBackground")

  private val comehomerProfileCrewSuggestionItemAdapter:
      JsonAdapter<ComehomerProfileCrewSuggestionItem> =
      moshi.adapter(ComehomerProfileCrewSuggestionItem::class.java, emptySet(), "item")

  public override fun fromJson(reader: JsonReader): ComehomerProfileCrewSuggestionSection {
    var type: ComehomerProfileSectionType? = null
    var hasSecondaryBackground: Boolean? = null
    var item: ComehomerProfileCrewSuggestionItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
            // type
            type = comehomerProfileSectionTypeAdapter.fromJson(reader)
            if (type == null) {
                // An explicit JSON null is rejected here, naming both the property and its JSON
                // key; an absent key is only caught after the loop.
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            // secondaryBackground
            hasSecondaryBackground = booleanAdapter.fromJson(reader)
            if (hasSecondaryBackground == null) {
                throw Util.unexpectedNull("hasSecondaryBackground", "secondaryBackground", reader)
            }
        }
        2 -> {
            // item
            item = comehomerProfileCrewSuggestionItemAdapter.fromJson(reader)
            if (item == null) {
                throw Util.unexpectedNull("item", "item", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order type, hasSecondaryBackground, item, so an empty object
    // {} reports "type" first.
    return ComehomerProfileCrewSuggestionSection(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        hasSecondaryBackground = hasSecondaryBackground ?: throw
            Util.missingProperty("hasSecondaryBackground", "secondaryBackground", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComehomerProfileCrewSuggestionSection?) {
    if (value_ == null) {
      // To write a null, callers must wrap this adapter with nullSafe(), which handles the null
      // before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("secondaryBackground")
    booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
    writer.name("item")
    comehomerProfileCrewSuggestionItemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
