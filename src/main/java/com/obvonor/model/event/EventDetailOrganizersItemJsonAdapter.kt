/*
 * Converts EventDetailOrganizersItem to and from a JSON object with the keys title, subtitle,
 * organizers and crew_details. Each adapter it uses comes from the Moshi instance at construction.
 * Reading walks the object once, matches each key against a fixed option list, and passes the
 * value to the adapter for its type. Values go into local nullable slots, and the item is built
 * only after endObject. So an explicit null on a required key fails at once, while a missing
 * required key fails only at the end. Writing emits all four keys in a fixed order through the
 * same adapters.
 */
package com.obvonor.model.event

import com.obvonor.model.EventOrganizer
import com.obvonor.model.EventV4CrewDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailOrganizersItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDetailOrganizersItem>() {
  /**
   * selectName returns indexes 0 to 3 in this order, so the branches in fromJson must be changed
   * whenever this list is reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "organizers",
      "crew_details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfEventOrganizerAdapter: JsonAdapter<List<EventOrganizer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventOrganizer::class.java),
      emptySet(), "organizers")

  private val nullableEventV4CrewDetailsAdapter: JsonAdapter<EventV4CrewDetails?> =
      moshi.adapter(EventV4CrewDetails::class.java, emptySet(), "crew")

  /**
   * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EventDetailOrganizersItem").append(')') }

  override fun fromJson(reader: JsonReader): EventDetailOrganizersItem {
    var title: String? = null
    var subTitle: String? = null
    var organizers: List<EventOrganizer>? = null
    var crew: EventV4CrewDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
            "subtitle", reader)
        2 -> organizers = listOfEventOrganizerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organizers", "organizers", reader)
        // crew has no null check, so a JSON null and an absent crew_details key both leave it
        // null.
        3 -> crew = nullableEventV4CrewDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDetailOrganizersItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
        organizers = organizers ?: throw Util.missingProperty("organizers", "organizers", reader),
        crew = crew
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventDetailOrganizersItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("organizers")
    listOfEventOrganizerAdapter.toJson(writer, value_.organizers)
    writer.name("crew_details")
    nullableEventV4CrewDetailsAdapter.toJson(writer, value_.crew)
    writer.endObject()
  }
}
