/*
 * Reads and writes ShowCaseSpecialEventsGroup, whose only field is an optional list of
 * SpecialEvent. fromJson clears bit 0 of mask0 when "items" appears and skips every other name. If
 * the bit was cleared, it calls the constructor directly. If the bit is still set because the key
 * was absent, it uses a reflected constructor cached in constructorRef, so items takes its
 * default.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowCaseSpecialEventsGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowCaseSpecialEventsGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built for List<SpecialEvent>, so each element is decoded by the adapter Moshi holds for
   * SpecialEvent.
   */
  private val nullableListOfSpecialEventAdapter: JsonAdapter<List<SpecialEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecialEvent::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<ShowCaseSpecialEventsGroup>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ShowCaseSpecialEventsGroup").append(')') }

  override fun fromJson(reader: JsonReader): ShowCaseSpecialEventsGroup {
    var items: List<SpecialEvent>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfSpecialEventAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit "items": null still clears the bit and reaches this branch with items null; only
    // a missing key leaves mask0 at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return ShowCaseSpecialEventsGroup(items)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShowCaseSpecialEventsGroup> =
          this.constructorRef ?:
          ShowCaseSpecialEventsGroup::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // With mask0 at -1, bit 0 is set, so the constructor uses the default for items; the null
      // fills the marker parameter.
      return localConstructor.newInstance(items, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseSpecialEventsGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfSpecialEventAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
