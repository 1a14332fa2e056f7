/*
 * Converts IbanPayout to and from a JSON object through Moshi. fromJson matches each key against a
 * fixed name table, hands each value to a nested adapter, skips unknown keys, and requires
 * account_type, iban and bic to be present and non-null. A bit mask records whether
 * payout_method_id was seen: if it was, the primary constructor is called directly; if not, a
 * reflectively found constructor applies that parameter's default. toJson writes all ten keys in
 * one fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IbanPayoutJsonAdapter(moshi: Moshi) : JsonAdapter<IbanPayout>() {
    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<IbanPayout>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payout_method_id", "account_type", "name", "surname", 
            "country", "address", "zip_code", "city", "iban", "bic")

    /**
     * Shared by all eight nullable string properties; the third argument only names the property
     * used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "payout_method_id")

    private val payoutAccountTypeAdapter: JsonAdapter<PayoutAccountType> =
        moshi.adapter(PayoutAccountType::class.java, emptySet(), "account_type")

    /**
     * Used for iban and bic, where the callers turn a null result into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "iban")

    override fun toString(): String = "GeneratedJsonAdapter(IbanPayout)"

    override fun fromJson(reader: JsonReader): IbanPayout {
        reader.beginObject()
        // All bits start set, and clearing bit 0 marks payout_method_id as supplied. Example: key
        // present gives -1 and 1.inv() = -2, so the direct constructor path runs; key absent
        // leaves -1, so the default path runs.
        var null_mask_ = -1
        var payout_method_id: String? = null
        var account_type: PayoutAccountType? = null
        var name: String? = null
        var surname: String? = null
        var country: String? = null
        var address: String? = null
        var zip_code: String? = null
        var city: String? = null
        var iban: String? = null
        var bic: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payout_method_id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the default.
                    null_mask_ = null_mask_ and 1.inv()
                }
                // A JSON null here fails at once with unexpectedNull; a missing key is caught
                // after the loop with missingProperty instead.
                1 -> account_type =
                        payoutAccountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "account_type", "account_type", reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> surname = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> address = nullableStringAdapter.fromJson(reader)
                6 -> zip_code = nullableStringAdapter.fromJson(reader)
                7 -> city = nullableStringAdapter.fromJson(reader)
                8 -> iban = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iban", "iban", reader)
                9 -> bic = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bic", "bic", reader)
            }
        }
        reader.endObject()
        // The mask equals 1.inv() only when payout_method_id was read, so every argument is known
        // and no default is needed.
        return if (null_mask_ == 1.inv()) {
            IbanPayout(payout_method_id,
                    account_type ?: throw Util.missingProperty("account_type", "account_type",
                        reader), name, surname, country, address, zip_code, city,
                    iban ?: throw Util.missingProperty("iban", "iban", reader),
                    bic ?: throw Util.missingProperty("bic", "bic", reader))
        } else {
            // Looks up the constructor taking the ten properties plus an int mask and a marker
            // type; a set bit 0 in the mask tells it to use the default for payout_method_id.
            val constructorRef = this.constructorRef ?: IbanPayout::class.java.getDeclaredConstructor(String::class.java,
                    PayoutAccountType::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; required values are checked before the
            // reflective call.
            constructorRef.newInstance(payout_method_id,
                    account_type ?: throw Util.missingProperty("account_type", "account_type",
                        reader), name, surname, country, address, zip_code, city,
                    iban ?: throw Util.missingProperty("iban", "iban", reader),
                    bic ?: throw Util.missingProperty("bic", "bic", reader), null_mask_, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IbanPayout?) {
        // A null value is refused; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("payout_method_id")
        nullableStringAdapter.toJson(writer, value_.payout_method_id)
        writer.name("account_type")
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
        // postalCode is written back under zip_code, the same key that fromJson reads.
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.endObject()
    }
}
