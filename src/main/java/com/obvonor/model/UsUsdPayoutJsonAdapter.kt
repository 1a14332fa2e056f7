/*
 * Serializes `UsUsdPayout` to and from a JSON object with Moshi, mapping ten snake_case keys onto
 * the constructor parameters. `fromJson` reads the keys in any order into locals, then checks that
 * the three required values are present. It builds the object directly when `payout_method_id` was
 * supplied; otherwise it calls a reflectively found defaults constructor, which it caches in a
 * volatile field. `toJson` writes the same keys in a fixed order through the three delegate
 * adapters.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsUsdPayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsUsdPayout>() {
    /**
     * Key order matters: `selectName` returns the key's index here, and the `when` branches in
     * `fromJson` use those indexes, so "zip_code" (index 6) fills `postalCode`. Reordering this
     * list without the branches would route values into the wrong parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payout_method_id",
            "account_type", "name", "surname", "country", "address", "zip_code", "city",
            "account_number", "routing_number")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "payout_method_id")

    private val payoutAccountTypeAdapter: JsonAdapter<PayoutAccountType> =
            moshi.adapter(PayoutAccountType::class.java, emptySet(), "account_type")

    /**
     * Used for the two fields that may not be null, so that an explicit JSON null can be detected
     * by the `?:` checks in `fromJson`.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "account_number")

    /**
     * Filled lazily on the first decode that needs defaults. If two threads race, each looks up
     * the same constructor, so the last write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<UsUsdPayout>? = null

    /**
     * The capacity of 33 is exactly the length of "GeneratedJsonAdapter(UsUsdPayout)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UsUsdPayout").append(')')
    }

    override fun fromJson(reader: JsonReader): UsUsdPayout? {
        var payout_method_id: String? = null
        var account_type: PayoutAccountType? = null
        var name: String? = null
        var surname: String? = null
        var country: String? = null
        var address: String? = null
        var postalCode: String? = null
        var city: String? = null
        var account_number: String? = null
        var routing_number: String? = null
        // Each bit marks a defaulted constructor parameter that should take its default. All bits
        // start set, and only bit 0 (`payout_method_id`) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payout_method_id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because an explicit
                    // null still overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is rejected here, while an absent key is caught only after
                    // the loop by `missingProperty`.
                    account_type = payoutAccountTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("account_type",
                                "account_type", reader)
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> surname = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> address = nullableStringAdapter.fromJson(reader)
                6 -> postalCode = nullableStringAdapter.fromJson(reader)
                7 -> city = nullableStringAdapter.fromJson(reader)
                8 -> account_number = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("account_number", "account_number", reader)
                9 -> routing_number = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("routing_number", "routing_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: `{"account_type":…,"account_number":"1","routing_number":"2"}` leaves `mask0`
        // at -1, so control falls through to the reflective path. Adding `"payout_method_id":null`
        // makes it 0xfffffffe and takes this branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localAccount_type = account_type ?: throw
                    Util.missingProperty("account_type", "account_type", reader)
            val localAccount_number = account_number ?: throw Util.missingProperty("account_number",
                    "account_number", reader)
            val localRouting_number = routing_number ?: throw Util.missingProperty("routing_number",
                    "routing_number", reader)
            return UsUsdPayout(
                payout_method_id = payout_method_id,
                account_type = localAccount_type,
                name = name,
                surname = surname,
                country = country,
                address = address,
                postalCode = postalCode,
                city = city,
                account_number = localAccount_number,
                routing_number = localRouting_number
            )
        }
        // Reflectively invoke the synthetic defaults constructor (DefaultConstructorMarker masked)
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<UsUsdPayout> = this.constructorRef
                ?: UsUsdPayout::class.java.getDeclaredConstructor(String::class.java,
                PayoutAccountType::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The required-field checks are repeated here because this path skips the branch above.
        return localConstructor.newInstance(
            payout_method_id,
            account_type ?: throw Util.missingProperty("account_type", "account_type", reader),
            name,
            surname,
            country,
            address,
            postalCode,
            city,
            account_number ?: throw Util.missingProperty("account_number", "account_number",
                    reader),
            routing_number ?: throw Util.missingProperty("routing_number", "routing_number",
                    reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Fails fast on null instead of writing JSON null; callers wanting that behavior use
     * `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: UsUsdPayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payout_method_id")
        nullableStringAdapter.toJson(writer, value_.payout_method_id)
        writer.name("account_type")
        // `account_type`, `account_number` and `routing_number` go through non-null adapters,
        // matching the strict reading in `fromJson`.
        payoutAccountTypeAdapter.toJson(writer, value_.account_type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.account_number)
        writer.name("routing_number")
        stringAdapter.toJson(writer, value_.routing_number)
        writer.endObject()
    }
}
