/*
 * Converts BillingData to and from a JSON object with eight keys, using one String adapter for the
 * seven required fields and a nullable String adapter for fiscal_code. fromJson walks the object
 * once and matches each key against a fixed options table. The matched index selects which local
 * variable to fill. BillingData is built only after the object closes, so absent keys can be
 * reported, while toJson writes all eight keys in a fixed order. Both String adapters come from
 * the Moshi instance passed in, so they follow any String handling registered there.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingDataJsonAdapter(moshi: Moshi) : JsonAdapter<BillingData>() {
    /**
     * Key order here defines the indices fromJson switches on: name is 0 and fiscal_code is 7, so
     * inserting or reordering a key means renumbering every when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "surname", "address", "postal_code", "city", "province", "country",
            "fiscal_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "name")

    /**
     * Accepts JSON null for fiscal_code, so an explicit null leaves the field null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            setOf(), "fiscal_code")

    override fun toString(): String {
        // 33 is the exact length of the result: 21 characters of prefix, 11 for BillingData and 1
        // for the closing parenthesis.
        val result = StringBuilder(33)
        result.append("GeneratedJsonAdapter(").append("BillingData").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): BillingData {
        var name: String? = null
        var surname: String? = null
        var address: String? = null
        var postal_code: String? = null
        var city: String? = null
        var province: String? = null
        var country: String? = null
        var fiscal_code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with a JSON null fails here with the key name, which is a
                // separate error from the missing-key one raised after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                        "surname", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                3 -> postal_code = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("postal_code", "postal_code", reader)
                4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                5 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
                        "province", reader)
                6 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                7 -> fiscal_code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here never appeared in the object, so construction stops
        // with a missing-property error; if a key repeats, the last value read wins because each
        // match overwrites the variable.
        return BillingData(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                postal_code = postal_code ?: throw Util.missingProperty("postal_code",
                        "postal_code", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                province = province ?: throw Util.missingProperty("province", "province",
                        reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                fiscal_code = fiscal_code
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postal_code)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("fiscal_code")
        nullableStringAdapter.toJson(writer, value_.fiscal_code)
        writer.endObject()
    }
}
