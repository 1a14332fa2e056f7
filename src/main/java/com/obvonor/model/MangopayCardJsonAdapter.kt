/*
 * Reads and writes MangopayCard as a JSON object with keys id, alias, expiration_date, validity
 * and paymentMethodType. Each value goes through a Moshi adapter built once in the constructor.
 * fromJson gathers the values into locals and uses a bit mask to record whether paymentMethodType
 * was seen. It then builds the card with the plain constructor or with a cached reflective
 * constructor that applies defaults. toJson writes all five keys in a fixed order and rejects a
 * null card.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MangopayCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MangopayCard>() {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson depend
     * on that order: 0 is id and 4 is paymentMethodType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "alias",
        "expiration_date", "validity", "paymentMethodType")

    /**
     * This one adapter serves id, alias and expiration.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val mangopayCardValidityAdapter: JsonAdapter<MangopayCardValidity> =
        moshi.adapter(MangopayCardValidity::class.java, emptySet(), "validity")

    private val mangopayPaymentMethodTypeAdapter: JsonAdapter<MangopayPaymentMethodType> =
        moshi.adapter(MangopayPaymentMethodType::class.java, emptySet(), "paymentMethodType")

    /**
     * The reflective defaults constructor is looked up the first time it is needed and then
     * cached; concurrent first calls may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MangopayCard>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MangopayCard").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MangopayCard {
        var id: String? = null
        var alias: String? = null
        var expiration: String? = null
        var validity: MangopayCardValidity? = null
        var paymentMethodType: MangopayPaymentMethodType? = null
        // Every bit starts set, since 0xffffffff as Int is -1, and only bit 4 is ever cleared; a
        // bit that stays set means the constructor default for that parameter is used.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
            while (reader.hasNext()) {
                // A repeated key overwrites the earlier value, and an explicit JSON null for any
                // known key throws unexpectedNull at once.
                when(reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    }
                    1 -> {
                        alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias", reader)
                    }
                    2 -> expiration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiration", "expiration_date", reader)
                    3 -> {
                        validity = mangopayCardValidityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("validity", "validity", reader)
                    }
                    4 -> {
                        paymentMethodType = mangopayPaymentMethodTypeAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("paymentMethodType", "paymentMethodType", reader)
                        // This clears bit 4: 0xffffffff and 0xffffffef gives 0xffffffef.
                        mask = mask and 0xffffffef.toInt()
                    }
                }
            }
        reader.endObject()
        // The mask matches only when paymentMethodType was read, so the plain constructor can take
        // it with !!; the other four fields still throw missingProperty if they are absent.
        if (mask == 0xffffffef.toInt()) {
            return MangopayCard(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
                expiration = expiration ?: throw Util.missingProperty("expiration", "expiration_date",
                    reader),
                validity = validity ?: throw Util.missingProperty("validity", "validity", reader),
                paymentMethodType = paymentMethodType!!
            )
        } else {
            // When paymentMethodType is absent, the constructor that takes the mask and a marker
            // is used so that the parameter's default applies.
            val localConstructor: Constructor<MangopayCard> = this.constructorRef ?:
                    MangopayCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, MangopayCardValidity::class.java, MangopayPaymentMethodType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments follow the looked-up signature: four checked values, a null
            // paymentMethodType, the mask with bit 4 still set, and null for the marker.
            return localConstructor.newInstance(id ?: @Suppress("UNCHECKED_CAST") (throw
                    Util.missingProperty("id", "id", reader) as Throwable),
                    alias ?: @Suppress("UNCHECKED_CAST") (throw
                    Util.missingProperty("alias", "alias", reader) as Throwable),
                    expiration ?: @Suppress("UNCHECKED_CAST") (throw
                    Util.missingProperty("expiration", "expiration_date", reader) as
                            Throwable),
                    validity ?: @Suppress("UNCHECKED_CAST") (throw
                    Util.missingProperty("validity", "validity", reader) as Throwable),
                    paymentMethodType, mask, null)
        }
    }

    /**
     * expiration is written under expiration_date, so fromJson can read the result back.
     */
    override fun toJson(writer: JsonWriter, value_: MangopayCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.name("expiration_date")
        stringAdapter.toJson(writer, value_.expiration)
        writer.name("validity")
        mangopayCardValidityAdapter.toJson(writer, value_.validity)
        writer.name("paymentMethodType")
        mangopayPaymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.endObject()
    }
}
