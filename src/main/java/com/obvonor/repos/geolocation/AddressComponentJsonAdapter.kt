/*
 * Converts AddressComponent to and from JSON through Moshi. fromJson collects the three fields, in
 * whatever order they appear, into nullable locals and builds the object only after endObject.
 * toJson writes the fields back in a fixed order. The String and List<String> delegate adapters
 * are looked up once, when this adapter is built, and are reused for every call.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressComponent>() {

    /**
     * selectName returns a name's index in this list, so 0, 1 and 2 must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("long_name",
	    "short_name",
	    "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "long_name")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "types")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AddressComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressComponent {
        var long_name: String? = null
        var short_name: String? = null
        var types_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that is absent only fails
                // after the loop.
                0 -> long_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long_name",
                        "long_name", reader)
                1 -> short_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("short_name",
                        "short_name", reader)
                2 -> types_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
                        "types", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Each unknown key is dropped together with its whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins.
        return AddressComponent(
	        long_name = long_name ?: throw Util.missingProperty("long_name", "long_name", reader),
	        short_name = short_name ?: throw Util.missingProperty("short_name", "short_name", reader),
	        types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("long_name")
        stringAdapter.toJson(writer, value_.long_name)
        writer.name("short_name")
        stringAdapter.toJson(writer, value_.short_name)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
