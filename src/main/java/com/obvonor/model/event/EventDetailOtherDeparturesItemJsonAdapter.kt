/*
 * Reads and writes EventDetailOtherDeparturesItem as a JSON object with title, subtitle, icon and
 * items keys. One shared String adapter handles the three text fields, and a list adapter built
 * for List<EventDetailDeparture> fills the departures property from items. fromJson collects
 * values into local nullable variables while scanning keys in any order, skips unknown keys, and
 * builds the object only after endObject. Every field is required, so both a JSON null and an
 * absent key throw. toJson writes the four keys in a fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailOtherDeparturesItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailOtherDeparturesItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "icon",
      "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfEventDetailDepartureAdapter: JsonAdapter<List<EventDetailDeparture>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailDeparture::class.java),
      emptySet(), "departures")

  /**
   * Capacity 52 equals the 22 fixed characters plus the 30-character class name.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EventDetailOtherDeparturesItem").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailOtherDeparturesItem {
    var title: String? = null
    var subTitle: String? = null
    var icon: String? = null
    var departures: List<EventDetailDeparture>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
            "subtitle", reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        // Errors name both the Kotlin property departures and the JSON key items, so messages show
        // both spellings.
        3 -> departures = listOfEventDetailDepartureAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("departures", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDetailOtherDeparturesItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        departures = departures ?: throw Util.missingProperty("departures", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailOtherDeparturesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("items")
    listOfEventDetailDepartureAdapter.toJson(writer, value_.departures)
    writer.endObject()
  }
}
