/*
 * Converts a JSON object to a ShowCaseItemBase and back, using one Moshi delegate adapter for each
 * field type. fromJson matches each name to an index in options and keeps each value in a local.
 * It also records in a bit mask which optional fields appeared. If all five optional fields
 * appeared, it calls the plain constructor; otherwise it passes the mask to a reflected
 * constructor, cached in constructorRef, so absent fields take their declared defaults.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowCaseItemBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowCaseItemBase>() {
  /**
   * Order matters: selectName returns the position in this list, and fromJson's branches 0 to 6
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "title",
      "image",
      "badge",
      "target",
      "subtitle",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableShowCaseBadgeAdapter: JsonAdapter<ShowCaseBadge?> =
      moshi.adapter(ShowCaseBadge::class.java, emptySet(), "badge")

  private val modelTypeAdapter: JsonAdapter<ShowCaseItemBase.ModelType> =
      moshi.adapter(ShowCaseItemBase.ModelType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ShowCaseItemBase>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ShowCaseItemBase").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowCaseItemBase {
    var id: String? = null
    var title: String? = null
    var image: String? = null
    var badge: ShowCaseBadge? = null
    var target: String? = null
    var subtitle: String? = null
    var type: ShowCaseItemBase.ModelType? = null

    // The mask starts with all bits set, and each optional field that is read clears its own bit
    // (title is bit 1, subtitle is bit 5), even when its value is null. Bits 0 and 6 stay set
    // because id and type are required.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here at once; a missing id fails only after the object ends.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          badge = nullableShowCaseBadgeAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          target = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> type = modelTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 1 to 5 cleared, so every optional field was present. If title is
    // absent, for example, the mask ends as 0xffffffc3 and the else branch runs.
    if (mask == 0xffffffc1.toInt()) {
      return ShowCaseItemBase(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          image,
          badge,
          target,
          subtitle,
          type ?: throw Util.missingProperty("type", "type", reader))
    } else {
      // A set bit tells this constructor to use that parameter's default instead of the value
      // passed; the trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShowCaseItemBase> =
          this.constructorRef ?:
          ShowCaseItemBase::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, ShowCaseBadge::class.java,
              String::class.java, String::class.java, ShowCaseItemBase.ModelType::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          image,
          badge,
          target,
          subtitle,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask,
          null)
    }
  }

  /**
   * Writes every property, nulls included; the writer's serializeNulls setting decides whether
   * null entries appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: ShowCaseItemBase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("badge")
    nullableShowCaseBadgeAdapter.toJson(writer, value_.badge)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("type")
    modelTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
