/*
 * Reads and writes a MangopayBillingDataAddress as a JSON object with keys line1, city,
 * postal_code and country. fromJson stores whatever one shared nullable String adapter returns for
 * each matched key and builds the address after the object closes. toJson names all four keys in a
 * fixed order. No field is required, so missing keys simply stay null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MangopayBillingDataAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MangopayBillingDataAddress>() {
    /**
     * The index order here fixes the when branches below: 0 is line1, 1 city, 2 postal_code and 3
     * country.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line1", "city", "postal_code", "country")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "line1")

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(MangopayBillingDataAddress)")
        }

    override fun fromJson(reader: JsonReader): MangopayBillingDataAddress {
        reader.beginObject()

        var line1: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: String? = null

        // A repeated key overwrites the earlier value, and an empty object {} yields an address
        // with four nulls.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> line1 = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> postalCode = nullableStringAdapter.fromJson(reader)
                3 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MangopayBillingDataAddress(
            line1 = line1,
            postalCode = postalCode,
            city = city,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: MangopayBillingDataAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("line1")
        nullableStringAdapter.toJson(writer, value.line1)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value.postalCode)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)

        writer.endObject()
    }
}
