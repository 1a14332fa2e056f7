/*
 * Reads and writes ReverseGeocodeAddressResponse as a JSON object with a status string and a
 * results array, both required. fromJson throws when either member is JSON null or absent, and
 * silently drops members it does not know. Each list element goes through whatever adapter Moshi
 * resolves for GeocodeAddressItem.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReverseGeocodeAddressResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReverseGeocodeAddressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "results")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")
    /**
     * Built from a parameterized List type so Moshi keeps the GeocodeAddressItem element type,
     * which List::class.java alone would lose.
     */
    private val listOfGeocodeAddressItemAdapter: JsonAdapter<List<GeocodeAddressItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GeocodeAddressItem::class.java),
            emptySet(), "results")

    override fun toString(): String {
        return StringBuilder(51).apply {
            append("GeneratedJsonAdapter(ReverseGeocodeAddressResponse)") }.toString()
    }

    override fun fromJson(reader: JsonReader): ReverseGeocodeAddressResponse {
        var status: String? = null
        var results: List<GeocodeAddressItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised name, such as a member called extra, yields -1 and leaves the name
            // unread, so the -1 branch must skip both the name and its value before the next
            // hasNext check.
            val index = reader.selectName(options)
            when (index) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> results = listOfGeocodeAddressItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReverseGeocodeAddressResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * A null response is refused instead of being written as JSON null; callers wanting null
     * output use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReverseGeocodeAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("results")
        listOfGeocodeAddressItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
