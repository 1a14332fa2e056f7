/*
 * Reads and writes EventDetailPricingOptionsItem, giving each field to a Moshi adapter built once
 * in the constructor. The JSON keys "total" and "options" map to the properties price and
 * messages, so each Util error names both the property and the key. fromJson gathers values into
 * nullable locals while it scans the object and checks the required ones only after endObject.
 * toJson writes all four keys in their declared order.
 */
package com.obvonor.model.event

import com.obvonor.model.showcase.ShowCaseBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailPricingOptionsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailPricingOptionsItem>() {
    /**
     * Order matters: selectName returns the index into this list, and that index picks the when
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge",
        "title",
        "total",
        "options",
    )
    private val badgeAdapter: JsonAdapter<ShowCaseBadge?> =
        moshi.adapter(ShowCaseBadge::class.java, emptySet(), "badge")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val priceAdapter: JsonAdapter<EventDetailPricing> =
        moshi.adapter(EventDetailPricing::class.java, emptySet(), "price")
    /**
     * Types.newParameterizedType builds the List<EventDetailPricingMessagesEntry> type, so Moshi
     * can supply a list adapter for that element type.
     */
    private val messagesAdapter: JsonAdapter<List<EventDetailPricingMessagesEntry>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventDetailPricingMessagesEntry::class.java),
            emptySet(),
            "messages",
        )

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EventDetailPricingOptionsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetailPricingOptionsItem {
        var badge: ShowCaseBadge? = null
        var title: String? = null
        var price: EventDetailPricing? = null
        var messages: List<EventDetailPricingMessagesEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // badge is the only optional field, so a null or absent value simply leaves it
                // null.
                0 -> badge = badgeAdapter.fromJson(reader)
                1 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // For example, {"title":"A","total":null} throws at this line and names property
                // price and JSON key total.
                2 -> price = priceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "total", reader)
                3 -> messages = messagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "options", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here, and a duplicate key
        // simply overwrites its earlier value.
        return EventDetailPricingOptionsItem(
            badge = badge,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "total", reader),
            messages = messages ?: throw Util.missingProperty("messages", "options", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailPricingOptionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("total")
        priceAdapter.toJson(writer, value_.price)
        writer.name("options")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
