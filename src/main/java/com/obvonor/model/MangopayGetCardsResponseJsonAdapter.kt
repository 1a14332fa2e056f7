/*
 * Converts MangopayGetCardsResponse to and from a JSON object with the keys "preferred" and
 * "cards". Reading walks the object once and matches each key against a fixed option list. It
 * hands each value to a Moshi adapter built in the constructor and skips unknown keys. The
 * response is built only after the object is closed. Writing always emits both keys in the same
 * order, and a null preferred id goes through the nullable string adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
public class MangopayGetCardsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MangopayGetCardsResponse>() {
  /**
   * selectName returns 0 for "preferred", 1 for "cards" and -1 for any other key, so this order
   * must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preferred", "cards")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preferredCardId")

  private val listOfMangopayCardAdapter: JsonAdapter<List<MangopayCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MangopayCard::class.java), emptySet(),
      "cards")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MangopayGetCardsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MangopayGetCardsResponse {
    var preferredCardId: String? = null
    var cards: List<MangopayCard>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preferredCardId = nullableStringAdapter.fromJson(reader)
        // A JSON null for cards fails here at once. An absent cards key is caught only after the
        // loop, by missingProperty.
        1 -> cards = listOfMangopayCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
            "cards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "preferred" key leaves preferredCardId null, the same as an explicit null.
    return MangopayGetCardsResponse(
        preferredCardId = preferredCardId,
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MangopayGetCardsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferred")
    nullableStringAdapter.toJson(writer, value_.preferredCardId)
    writer.name("cards")
    listOfMangopayCardAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }
}
