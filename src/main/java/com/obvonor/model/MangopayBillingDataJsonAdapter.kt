/*
 * Reads and writes a MangopayBillingData as a JSON object with keys firstname, lastname and
 * address. Both name strings go through one shared nullable String adapter. The address value is
 * handed whole to the adapter that Moshi supplies for MangopayBillingDataAddress, so nested
 * parsing happens there. Every field is optional: missing keys leave nulls and nothing is
 * validated.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MangopayBillingDataJsonAdapter(moshi: Moshi) : JsonAdapter<MangopayBillingData>() {
    /**
     * Index 0 is firstname, 1 lastname and 2 address; these JSON keys differ from the camelCase
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname", "address")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Taken from the Moshi instance passed in, so whatever adapter that instance provides for the
     * address type is used here.
     */
    private val nullableMangopayBillingDataAddressAdapter: com.squareup.moshi.JsonAdapter<MangopayBillingDataAddress?> =
        moshi.adapter(MangopayBillingDataAddress::class.java, emptySet(), "address")

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(MangopayBillingData)")
        }

    override fun fromJson(reader: JsonReader): MangopayBillingData {
        reader.beginObject()

        var firstName: String? = null
        var lastName: String? = null
        var address: MangopayBillingDataAddress? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                // The reader sits on the address value, so the nested adapter consumes the whole
                // object.
                2 -> address = nullableMangopayBillingDataAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are skipped together with their values, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MangopayBillingData(
            firstName = firstName,
            lastName = lastName,
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value: MangopayBillingData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("address")
        nullableMangopayBillingDataAddressAdapter.toJson(writer, value.address)

        writer.endObject()
    }
}
