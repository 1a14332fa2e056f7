/*
 * Converts payout objects to and from JSON, mapping the key zip_code to the postalCode property
 * and every other key to a property of the same name. fromJson reads the keys in any order into
 * local variables and records in a bit mask which defaultable fields arrived. It then builds the
 * object with the primary constructor, or with the Kotlin synthetic default-argument constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes every property back in
 * a fixed key order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RevolutPayoutJsonAdapter(moshi: Moshi) : JsonAdapter<RevolutPayout>() {

    /**
     * Holds the reflected default-argument constructor after the first lookup; if two threads race
     * on that first lookup, each stores the same constructor, so the only cost is a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RevolutPayout>? = null

    /**
     * The order of these keys sets the indices that selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payout_method_id",
        "account_type",
        "phone_number",
        "address",
        "zip_code",
        "city",
        "country",
        "name",
        "surname",
    )

    /**
     * Accepts JSON null and is used only for payout_method_id, the one nullable property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "payout_method_id")

    private val payoutAccountTypeAdapter: JsonAdapter<PayoutAccountType> =
        moshi.adapter(PayoutAccountType::class.java, emptySet(), "account_type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone_number")

    override fun toString(): String = "GeneratedJsonAdapter(RevolutPayout)"

    override fun fromJson(reader: JsonReader): RevolutPayout {
        var payoutMethodId: String? = null
        var accountType: PayoutAccountType? = null
        var phoneNumber: String? = null
        var address: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var name: String? = null
        var surname: String? = null
        // -1 has every bit set; reading a defaultable field clears its bit (bit 0 for
        // payout_method_id, bits 3 to 8 for address through surname), while bits 1 and 2 stay set
        // because account_type and phone_number are required.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null is accepted and still clears bit 0, so it overrides any
                // default.
                0 -> { payoutMethodId = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                // Has no mask bit: an explicit null fails here at once, and a missing key fails
                // after the loop through missingProperty.
                1 -> accountType = payoutAccountTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("account_type", "account_type", reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone_number", "phone_number", reader)
                3 -> { address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader); mask = mask and 0x8.inv() }
                4 -> { postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "zip_code", reader); mask = mask and 0x10.inv() }
                5 -> { city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader); mask = mask and 0x20.inv() }
                6 -> { country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader); mask = mask and 0x40.inv() }
                7 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader); mask = mask and 0x80.inv() }
                // A repeated key overwrites the earlier value, and clearing a bit that is already
                // clear changes nothing.
                8 -> { surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname", reader); mask = mask and 0x100.inv() }
                else -> {}
            }
        }
        reader.endObject()

        // Every field with a default was read, so the primary constructor can be called directly.
        return if (mask == -506) {
            // Example: with all nine keys present, -1 minus bits 0 and 3 to 8 (505) gives -506;
            // the casts hold because each of these locals is non-null once its bit is cleared.
            RevolutPayout(
                payout_method_id = payoutMethodId,
                account_type = accountType ?: throw Util.missingProperty("account_type", "account_type", reader),
                phone_number = phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number", reader),
                address = address as String,
                postalCode = postalCode as String,
                city = city as String,
                country = country as String,
                name = name as String,
                surname = surname as String,
            )
        } else {
            // Some defaults are missing — go through the synthetic DefaultConstructorMarker path.
            val ctor = constructorRef ?: RevolutPayout::class.java.getDeclaredConstructor(
                String::class.java,
                PayoutAccountType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Example: if zip_code is absent, bit 0x10 stays set and the mask is -490; the
            // synthetic constructor receives null for postalCode and applies the default for every
            // set bit, and the trailing null fills the marker slot.
            ctor.newInstance(
                payoutMethodId,
                accountType ?: throw Util.missingProperty("account_type", "account_type", reader),
                phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number", reader),
                address,
                postalCode,
                city,
                country,
                name,
                surname,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RevolutPayout?) {
        // Null input throws instead of writing a JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key order is fixed whatever order the keys were read in, and postalCode is written
        // as zip_code so that the output reads back through fromJson.
        writer.name("payout_method_id"); nullableStringAdapter.toJson(writer, value_.payout_method_id)
        writer.name("account_type"); payoutAccountTypeAdapter.toJson(writer, value_.account_type)
        writer.name("phone_number"); stringAdapter.toJson(writer, value_.phone_number)
        writer.name("address"); stringAdapter.toJson(writer, value_.address)
        writer.name("zip_code"); stringAdapter.toJson(writer, value_.postalCode)
        writer.name("city"); stringAdapter.toJson(writer, value_.city)
        writer.name("country"); stringAdapter.toJson(writer, value_.country)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("surname"); stringAdapter.toJson(writer, value_.surname)
        writer.endObject()
    }
}
