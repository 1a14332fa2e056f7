/*
 * Converts JSON objects to and from EventDetailInterestedUsersItem with Moshi. One String adapter
 * is shared by the three text fields, and the type field uses the EventDetailInterestedPeopleType
 * adapter. Reading matches keys against a prebuilt options table, skips unknown keys, and requires
 * all four fields to be present and non-null. Writing emits the same four keys in a fixed order.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetailInterestedUsersItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailInterestedUsersItem>() {

    /**
     * selectName returns the index of a key in this list, so cases 0 to 3 below must stay in this
     * order; the JSON key is "subtitle" while the property is subTitle.
     */
    private val options = JsonReader.Options.of("title", "subtitle", "icon", "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val eventDetailInterestedPeopleTypeAdapter = moshi.adapter<EventDetailInterestedPeopleType>(
        EventDetailInterestedPeopleType::class.java, emptySet(), "type"
    )

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter").append('(').append("EventDetailInterestedUsersItem").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailInterestedUsersItem {
        reader.beginObject()
        var title: String? = null
        var subTitle: String? = null
        var icon: String? = null
        var type: EventDetailInterestedPeopleType? = null
        // A repeated key overwrites the earlier value, since each case simply assigns again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        throw Util.unexpectedNull("subTitle", "subtitle", reader)
                    }
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                3 -> {
                    type = eventDetailInterestedPeopleTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown keys such as "extra": 1 are consumed, both name and value, so the
                    // loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed inside the loop, whereas an absent key fails here,
        // after the whole object has been consumed.
        return EventDetailInterestedUsersItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subtitle", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Null values are rejected rather than written; callers that need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailInterestedUsersItem?) {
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
        writer.name("type")
        eventDetailInterestedPeopleTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
