/*
 * Converts between AutocompletePlacesResponse and a JSON object with "status" and "predictions"
 * keys, using Moshi's streaming reader and writer. The constructor gets delegate adapters for
 * String and List<AutocompleteItem> from the given Moshi. fromJson matches each key against a
 * fixed options table, passes the value to the matching delegate, and builds the response only
 * after the whole object is read, so both keys must appear. toJson writes the same two keys in a
 * fixed order.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutocompletePlacesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutocompletePlacesResponse>() {
    /**
     * The index order matters: selectName returns 0 for "status" and 1 for "predictions", and the
     * when branches below depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "predictions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "status")

    private val listOfAutocompleteItemAdapter: JsonAdapter<List<AutocompleteItem>> = moshi.adapter<List<AutocompleteItem>>(Types.newParameterizedType(List::class.java, AutocompleteItem::class.java),
            emptySet(), "predictions")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AutocompletePlacesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AutocompletePlacesResponse {
        var status: String? = null
        var predictions: List<AutocompleteItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and goes to else. A repeated key is read again, and
            // its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, while a key that never appears is
                // caught only after endObject.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> predictions = listOfAutocompleteItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("predictions", "predictions", reader)
                else -> {
                    // skipName must come before skipValue, because selectName does not consume a
                    // name that matched no option.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutocompletePlacesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            predictions = predictions ?: throw Util.missingProperty("predictions", "predictions",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AutocompletePlacesResponse?) {
        // A null response cannot be encoded directly; callers who need null output must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("predictions")
        listOfAutocompleteItemAdapter.toJson(writer, value.predictions)
        writer.endObject()
    }
}
