/*
 * Converts between JSON objects and GeocodeItem values using Moshi. At construction it obtains one
 * delegate adapter per value type from the given Moshi instance, and both directions reuse them.
 * fromJson matches each key against a fixed name list, decodes the value into a nullable local and
 * builds GeocodeItem only after the object closes. toJson writes all five fields through the same
 * delegates.
 */
package com.obvonor.repos.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeocodeItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeocodeItem>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson depend on this order; for example "place_id" matches as 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "formatted_address",
      "types",
      "place_id",
      "geometry",
      "address_components"
  )

  /**
   * Decodes both formatted_address and place_id; the last argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formatted_address")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  private val geometryAdapter: JsonAdapter<Geometry> = moshi.adapter(Geometry::class.java,
      emptySet(), "geometry")

  private val listOfAddressComponentAdapter: JsonAdapter<List<AddressComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponent::class.java),
      emptySet(), "address_components")

  override fun toString(): String = "GeneratedJsonAdapter(GeocodeItem)"

  override fun fromJson(reader: JsonReader): GeocodeItem {
    var formatted_address: String? = null
    var types_: List<String>? = null
    var place_id: String? = null
    var geometry: Geometry? = null
    var address_components: List<AddressComponent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1; a repeated known key simply overwrites the earlier
      // local.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here at once, so an explicit null and a missing key
        // produce different errors.
        0 -> formatted_address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted_address", "formatted_address", reader)
        1 -> types_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
            "types", reader)
        2 -> place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        3 -> geometry = geometryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometry",
            "geometry", reader)
        4 -> address_components = listOfAddressComponentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address_components", "address_components", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read; any of the five that never
    // appeared throws missingProperty naming that field.
    return GeocodeItem(
        formatted_address = formatted_address ?: throw Util.missingProperty("formatted_address",
            "formatted_address", reader),
        types = types_ ?: throw Util.missingProperty("types_", "types", reader),
        place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
        geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
        address_components = address_components ?:
            throw Util.missingProperty("address_components", "address_components", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeocodeItem?) {
    // A null value throws NullPointerException; writing nulls needs the adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value_.formatted_address)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.name("place_id")
    stringAdapter.toJson(writer, value_.place_id)
    writer.name("geometry")
    geometryAdapter.toJson(writer, value_.geometry)
    writer.name("address_components")
    listOfAddressComponentAdapter.toJson(writer, value_.address_components)
    writer.endObject()
  }
}
