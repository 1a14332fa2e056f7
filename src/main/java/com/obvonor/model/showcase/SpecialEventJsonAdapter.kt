/*
 * Reads and writes SpecialEvent as a JSON object with the keys title, header_title, subtitle,
 * backgroundTint and item. The adapter for each value type is fetched from the Moshi instance
 * once, when this adapter is built, and both directions reuse it. fromJson reads each key into a
 * local nullable variable, then builds the event and rejects any required field that was never
 * set. toJson writes all five keys in a fixed order.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class SpecialEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpecialEvent>() {
  /**
   * The order of keys here fixes the indices that selectName returns, so the when branches in
   * fromJson must follow it; for example, "subtitle" maps to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "header_title",
      "subtitle", "backgroundTint", "item")

  /**
   * One String adapter serves both title and subtitle; the last argument only labels the field in
   * lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "header_title")

  private val showCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint> =
      moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "backgroundTint")

  private val showCaseItemBaseAdapter: JsonAdapter<ShowCaseItemBase> =
      moshi.adapter(ShowCaseItemBase::class.java, emptySet(), "item")

  public override fun toString(): String = "GeneratedJsonAdapter(SpecialEvent)"

  public override fun fromJson(reader: JsonReader): SpecialEvent {
    var title: String? = null
    var header_title: String? = null
    var subtitle: String? = null
    var backgroundTint: ShowCaseBadgeTint? = null
    var item: ShowCaseItemBase? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // just reassigns its variable.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // header_title is the only optional field: a JSON null and an absent key both leave it
        // null.
        1 -> header_title = nullableStringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        3 -> backgroundTint = showCaseBadgeTintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundTint",
            "backgroundTint", reader)
        4 -> item = showCaseItemBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
            "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared in the object, because an explicit null
    // for a required field already failed above; with {"title":"a"}, subtitle is the first to
    // fail, since the arguments are checked in order.
    return SpecialEvent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        header_title = header_title,
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        backgroundTint = backgroundTint ?: throw Util.missingProperty("backgroundTint",
            "backgroundTint", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpecialEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("header_title")
    nullableStringAdapter.toJson(writer, value_.header_title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("backgroundTint")
    showCaseBadgeTintAdapter.toJson(writer, value_.backgroundTint)
    writer.name("item")
    showCaseItemBaseAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
