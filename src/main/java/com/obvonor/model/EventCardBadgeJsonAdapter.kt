/*
 * Converts EventCardBadge to and from a JSON object for Moshi. The field adapters are taken from
 * the Moshi instance once, at construction. fromJson matches each key against a prebuilt options
 * table, gathers the values into locals, then builds the badge. toJson writes all four keys in a
 * fixed order.
 */
package com.obvonor.model

import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventCardBadgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventCardBadge>() {
  /**
   * The index order here must match the when branches in fromJson: position is 0, title 1, icon 2,
   * tint 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "title", "icon",
      "tint")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(),
      "position")

  /**
   * The third argument is the property name used in error messages, while the JSON key for this
   * field is "title".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val nullableShowCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint?> =
      moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "tint")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EventCardBadge").append(')') }

  override fun fromJson(reader: JsonReader): EventCardBadge {
    var position: Position? = null
    var label: String? = null
    var icon: String? = null
    var tint: ShowCaseBadgeTint? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown keys are skipped instead of
      // failing, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)

        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "title",
            reader)

        // An explicit JSON null is accepted and leaves icon null, the same as an absent key.
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> tint = nullableShowCaseBadgeTintAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields missing from the object throw only after the whole object is consumed; for
    // example, an object with "position" but no "title" fails on label.
    return EventCardBadge(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        label = label ?: throw Util.missingProperty("label", "title", reader),
        icon = icon,
        tint = tint,
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventCardBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("title")
    stringAdapter.toJson(writer, value_.label)
    // icon and tint are always named, but whether their nulls appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("tint")
    nullableShowCaseBadgeTintAdapter.toJson(writer, value_.tint)
    writer.endObject()
  }
}
