/*
 * Converts EventDetailPricing to and from a JSON object keyed initial, current, variable and
 * currency. fromJson matches each name to an options index and decodes it with the int, nullable
 * int, boolean or string adapter. Of the four fields, only current may be absent or null; the
 * other three are required. toJson writes the keys in the same order that options lists them.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventDetailPricingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailPricing>() {

    /**
     * Index order here must match the when branches in fromJson: 0 initial, 1 current, 2 variable,
     * 3 currency.
     */
    private val options = JsonReader.Options.of("initial", "current", "variable", "currency")
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "initial"
    )
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which accepts JSON null,
     * unlike the primitive int adapter above.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "current"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isVariable"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "currency"
    )

    /**
     * 40 is the exact length of the result (21 + 18 + 1), so the builder never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EventDetailPricing").append(')')
    }

    /**
     * For initial, variable and currency, JSON null throws unexpectedNull and an absent key throws
     * missingProperty; current accepts either, e.g.
     * {"initial":100,"variable":false,"currency":"EUR"} yields current = null. Unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): EventDetailPricing {
        var initial: Int? = null
        var current: Int? = null
        var isVariable: Boolean? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> initial =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initial", "initial", reader)
                // There is no null check here, so an explicit JSON null leaves current null.
                1 -> current = nullableIntAdapter.fromJson(reader)
                2 -> isVariable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVariable",
                    "variable", reader)
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // current is passed through unchecked because the constructor parameter is nullable.
        return EventDetailPricing(
            initial = initial ?: throw Util.missingProperty("initial", "initial", reader),
            current = current,
            isVariable = isVariable ?: throw Util.missingProperty("isVariable", "variable", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    /**
     * Null is rejected rather than written; nullSafe() handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: EventDetailPricing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initial")
        intAdapter.toJson(writer, value_.initial)
        writer.name("current")
        nullableIntAdapter.toJson(writer, value_.current)
        // The property isVariable is written under the key variable, the same name fromJson reads,
        // so output can be read back.
        writer.name("variable")
        booleanAdapter.toJson(writer, value_.isVariable)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

}
