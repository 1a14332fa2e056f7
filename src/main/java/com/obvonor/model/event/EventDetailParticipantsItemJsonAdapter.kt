/*
 * Converts EventDetailParticipantsItem to and from a JSON object keyed title, subtitle and items.
 * fromJson collects each recognised key into a nullable local, skips unknown keys, and constructs
 * the item after endObject. title and items must appear and be non-null, while subtitle may be
 * absent or null. toJson writes all three keys in order.
 */
package com.obvonor.model.event

import com.obvonor.model.Participant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailParticipantsItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailParticipantsItem>() {
  /**
   * Index order drives the when below: 0 title, 1 subtitle, 2 items; these are JSON names, not
   * property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Only the local use differs from stringAdapter: its result is kept even when null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subTitle")

  /**
   * Types.newParameterizedType builds the List<Participant> type so Moshi can resolve an element
   * adapter for Participant.
   */
  private val listOfParticipantAdapter: JsonAdapter<List<Participant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java),
      emptySet(), "participants")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EventDetailParticipantsItem").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailParticipantsItem {
    var title: String? = null
    var subTitle: String? = null
    var participants: List<Participant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
            subTitle = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            // Error messages name both the property, participants, and the JSON key, items.
            participants = listOfParticipantAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("participants", "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike title and participants, subTitle has no missing check, so an absent subtitle key
    // yields null.
    return EventDetailParticipantsItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle,
        participants = participants ?: throw Util.missingProperty("participants", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailParticipantsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    // The subtitle name is written even when the value is null; the writer's serializeNulls
    // setting decides whether it appears in the output.
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("items")
    listOfParticipantAdapter.toJson(writer, value_.participants)
    writer.endObject()
  }
}
