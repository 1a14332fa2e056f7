/*
 * Reads and writes AutocompleteAddressResponse as JSON with Moshi. fromJson fills nullable locals
 * for status and predictions as keys arrive, skips every other key and builds the response only
 * after the object closes. toJson writes status, then predictions. The predictions use the list
 * adapter that Moshi supplies for GeocodeAddressItem, which is resolved once at construction.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutocompleteAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutocompleteAddressResponse>() {

    /**
     * Index 0 selects status and 1 selects predictions in fromJson; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "predictions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "status")

    private val listOfGeocodeAddressItemAdapter: JsonAdapter<List<GeocodeAddressItem>> =
	    moshi.adapter<List<GeocodeAddressItem>>(Types.newParameterizedType(List::class.java,
	    GeocodeAddressItem::class.java), emptySet(), "predictions")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AutocompleteAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AutocompleteAddressResponse {
        var status: String? = null
        var predictions: List<GeocodeAddressItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // A null list throws unexpectedNull, so a reply with no predictions has to carry
                // an empty array.
                1 -> predictions = listOfGeocodeAddressItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predictions",
                        "predictions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status or predictions key fails here with missingProperty, which names the
        // JSON key.
        return AutocompleteAddressResponse(
	        status = status ?: throw Util.missingProperty("status", "status", reader),
	        predictions = predictions ?: throw Util.missingProperty("predictions", "predictions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutocompleteAddressResponse?) {
        // Null values are refused; writing one needs a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("predictions")
        listOfGeocodeAddressItemAdapter.toJson(writer, value_.predictions)
        writer.endObject()
    }
}
