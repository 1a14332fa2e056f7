/*
 * Converts CanJoinData to and from JSON objects with Moshi, handing each field to an adapter
 * looked up once when the adapter is built. Reading matches names against a fixed option table and
 * fails on a JSON null or on a missing required field. It also records in a bit mask which of the
 * two defaulted lists were absent. When both lists are present the normal constructor is used;
 * otherwise the Kotlin default-argument constructor is fetched by reflection, cached and given the
 * mask. Writing always emits all six fields.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CanJoinDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CanJoinData>() {
    /**
     * The order of names here fixes the indices selectName returns below, so reordering them would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "costs",
        "discount",
        "credits",
        "coupons",
        "questions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val eventCostsAdapter: JsonAdapter<EventCosts> =
        moshi.adapter(EventCosts::class.java, emptySet(), "costs")

    /**
     * Requested for the primitive float class, matching the primitive parameter type used in the
     * reflective constructor lookup further down.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "discount")

    private val creditsAdapter: JsonAdapter<Credits> =
        moshi.adapter(Credits::class.java, emptySet(), "credits")

    private val listOfCouponAdapter: JsonAdapter<List<Coupon>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java),
            emptySet(), "coupons")

    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "surveyQuestions")

    /**
     * Cached reflective constructor; Volatile makes a value stored by one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CanJoinData>? = null

    /**
     * Fields may arrive in any order; a repeated name overwrites the earlier value, and a local
     * still null afterwards means that field never appeared.
     */
    override fun fromJson(reader: JsonReader): CanJoinData {
        var currency: String? = null
        var costs: EventCosts? = null
        var discount: Float? = null
        var credits: Credits? = null
        var coupons: List<Coupon>? = null
        var surveyQuestions: List<Any>? = null
        var mask = -1 // bits 0x10 and 0x20 are cleared when coupons and questions are present
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unlisted name, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName() // unknown name
                    reader.skipValue() // value
                }
                0 -> {
                    // An explicit JSON null is rejected here, separately from an absent field,
                    // which is only detected after the object ends.
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    costs = eventCostsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costs", "costs", reader)
                }
                2 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                }
                3 -> {
                    credits = creditsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credits", "credits", reader)
                }
                4 -> {
                    coupons = listOfCouponAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons", "coupons", reader)
                    // Clearing bit 4 tells the default constructor that the fifth parameter was
                    // supplied.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    surveyQuestions = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyQuestions", "questions", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 0x10 and 0x20 cleared is -1 and not 0x30, which is -49, so this holds only when
        // both lists were read, making the non-null assertions below hold.
        if (mask == -49) {
            return CanJoinData(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                costs = costs ?: throw Util.missingProperty("costs", "costs", reader),
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                credits = credits ?: throw Util.missingProperty("credits", "credits", reader),
                coupons = coupons!!,
                surveyQuestions = surveyQuestions!!,
            )
        }
        // At least one list was absent: the synthetic constructor takes the six fields plus the
        // int mask and a marker, and uses the default empty list for each parameter whose bit is
        // still set. For example, with coupons missing the mask is -33, bit 0x10 is set, and
        // coupons defaults to empty.
        val constructorRef = this.constructorRef ?: CanJoinData::class.java.getDeclaredConstructor(
            String::class.java,
            EventCosts::class.java,
            Float::class.javaPrimitiveType,
            Credits::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        // Required fields are checked before the call, so a missing one throws with its name; the
        // trailing null fills the marker slot.
        return constructorRef.newInstance(
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            costs ?: throw Util.missingProperty("costs", "costs", reader),
            discount ?: throw Util.missingProperty("discount", "discount", reader),
            credits ?: throw Util.missingProperty("credits", "credits", reader),
            coupons,
            surveyQuestions,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CanJoinData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, empty lists included, and uses the JSON name questions for
        // surveyQuestions so the output reads back through fromJson.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("costs")
        eventCostsAdapter.toJson(writer, value_.costs)
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("credits")
        creditsAdapter.toJson(writer, value_.credits)
        writer.name("coupons")
        listOfCouponAdapter.toJson(writer, value_.coupons)
        writer.name("questions")
        listOfAnyAdapter.toJson(writer, value_.surveyQuestions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CanJoinData)"
}
