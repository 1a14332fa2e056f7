/*
 * Reads and writes EventDetailSeatsItem as a JSON object whose single blocks key holds an array.
 * Each array element is handled by the adapter Moshi resolves for EventDetailSeatsBlock. Unknown
 * keys are skipped, and blocks is required.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailSeatsItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailSeatsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    /**
     * Types.newParameterizedType supplies List<EventDetailSeatsBlock> as the target type, because
     * a class literal alone cannot carry the type argument; an empty array yields an empty list.
     */
    private val listOfEventDetailSeatsBlockAdapter: JsonAdapter<List<EventDetailSeatsBlock>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailSeatsBlock::class.java), emptySet(),
            "blocks")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EventDetailSeatsItem").append(')') }

    override fun fromJson(reader: JsonReader): EventDetailSeatsItem {
        var blocks: List<EventDetailSeatsBlock>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> blocks = listOfEventDetailSeatsBlockAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("blocks", "blocks", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetailSeatsItem(
            blocks = blocks
                ?: throw Util.missingProperty("blocks", "blocks", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDetailSeatsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        listOfEventDetailSeatsBlockAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }
}
