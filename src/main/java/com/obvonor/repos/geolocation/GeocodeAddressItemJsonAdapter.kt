/*
 * Reads and writes GeocodeAddressItem as a JSON object with the keys place_id, address_components
 * and formatted_address. fromJson reads the keys in any order into local nullable variables, skips
 * any key not in the options table, and builds the item after endObject. place_id and
 * address_components must be present and non-null, while formatted_address may be null or absent.
 * toJson writes all three keys in a fixed order and rejects a null item.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeocodeAddressItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeocodeAddressItem>() {
    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering these names means
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("place_id", "address_components",
            "formatted_address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "place_id")

    private val listOfAddressComponentAdapter: JsonAdapter<List<AddressComponent>> = moshi.adapter<List<AddressComponent>>(Types.newParameterizedType(List::class.java, AddressComponent::class.java),
            emptySet(), "address_components")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "formatted_address")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GeocodeAddressItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GeocodeAddressItem {
        var place_id: String? = null
        var address_components: List<AddressComponent>? = null
        var formatted_address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                        "place_id", reader)
                1 -> address_components = listOfAddressComponentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address_components", "address_components", reader)
                // This uses the nullable adapter, so an explicit null and a missing key both leave
                // formatted_address null. GeocodeAddressItem.title then builds its text from the
                // address components instead.
                2 -> formatted_address = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key is reported here through missingProperty, which differs from the
        // unexpectedNull raised while reading an explicit null.
        return GeocodeAddressItem(
            place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
            address_components = address_components ?: throw Util.missingProperty("address_components", "address_components", reader),
            formatted_address = formatted_address
        )
    }

    override fun toJson(writer: JsonWriter, value: GeocodeAddressItem?) {
        // A null item cannot be written directly; to emit null, callers must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("place_id")
        stringAdapter.toJson(writer, value.place_id)
        writer.name("address_components")
        listOfAddressComponentAdapter.toJson(writer, value.address_components)
        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value.formatted_address)
        writer.endObject()
    }
}
