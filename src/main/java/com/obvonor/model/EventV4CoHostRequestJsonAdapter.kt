/*
 * Converts EventV4CoHostRequest to and from a JSON object with the keys payment_type,
 * expiring_date and inviter_id. The work for each field goes to one of three adapters taken from
 * the Moshi instance at construction. fromJson collects each value into a nullable local while
 * walking the object and builds the result only after the object is consumed. toJson writes the
 * three keys back in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EventV4CoHostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventV4CoHostRequest>() {

    /**
     * selectName returns a key's index in this list, so the branches 0, 1 and 2 in fromJson must
     * stay aligned with it. For example, the key inviter_id yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_type",
            "expiring_date",
            "inviter_id")

    private val paymentTypeAdapter: JsonAdapter<PaymentType> =
            moshi.adapter(PaymentType::class.java, emptySet(), "payment_type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "expiring_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "inviter_id")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EventV4CoHostRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EventV4CoHostRequest {
        var payment_type: PaymentType? = null
        var expiring_date: Date? = null
        var inviter_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once instead of leaving the local
            // unset.
            when (reader.selectName(options)) {
                0 -> {
                    payment_type = paymentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("payment_type", "payment_type", reader)
                }
                1 -> {
                    expiring_date = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("expiring_date", "expiring_date", reader)
                }
                2 -> {
                    inviter_id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inviter_id", "inviter_id", reader)
                }
                -1 -> {
                    // The name and its value are both consumed, so the loop resumes at the next
                    // key and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises a missing-property error
        // here, so all three keys are required.
        return EventV4CoHostRequest(
                payment_type = payment_type ?: throw Util.missingProperty("payment_type", "payment_type", reader),
                expiring_date = expiring_date ?: throw Util.missingProperty("expiring_date", "expiring_date", reader),
                inviter_id = inviter_id ?: throw Util.missingProperty("inviter_id", "inviter_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventV4CoHostRequest?) {
        // This adapter does not accept null; nullable values have to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_type")
        paymentTypeAdapter.toJson(writer, value.payment_type)
        writer.name("expiring_date")
        dateAdapter.toJson(writer, value.expiring_date)
        writer.name("inviter_id")
        stringAdapter.toJson(writer, value.inviter_id)
        writer.endObject()
    }
}
