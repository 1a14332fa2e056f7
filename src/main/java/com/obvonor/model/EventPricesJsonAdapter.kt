/*
 * Converts EventPrices to and from a JSON object with the keys earlybid and latebid. The Moshi
 * instance supplies both float adapters once, at construction, and both directions reuse them.
 * Reading takes keys in any order and skips unknown ones. It rejects a latebid that is null or
 * absent, while earlybid may be either.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventPricesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventPrices>() {
    /**
     * selectName returns the index of the matching key here, so 0 means earlybid and 1 means
     * latebid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("earlybid", "latebid")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "earlybid")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "latebid")

    /**
     * The capacity 33 is the exact length: 21 for the prefix, 11 for EventPrices and 1 for the
     * paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventPrices").append(')') }

    override fun fromJson(reader: JsonReader): EventPrices {
        var earlybid: Float? = null
        // latebid starts as null so that after the loop, null means the key never appeared.
        var latebid: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> earlybid = nullableFloatAdapter.fromJson(reader)
                1 -> latebid = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latebid",
                        "latebid", reader)
                -1 -> {
                    // A -1 leaves the name unread, so skipName must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventPrices(
            earlybid = earlybid,
            latebid = latebid ?: throw Util.missingProperty("latebid", "latebid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventPrices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earlybid")
        nullableFloatAdapter.toJson(writer, value_.earlybid)
        writer.name("latebid")
        floatAdapter.toJson(writer, value_.latebid)
        writer.endObject()
    }
}
