/*
 * Converts Invitation values to and from JSON objects with the keys "id", "buyer", "experience"
 * and "expiration_date". Nested values go through adapters that Moshi supplies for BaseComehomer,
 * Experience and Date, so their JSON shape and the date format are set by those adapters. fromJson
 * reads the keys in any order and skips unknown ones. All four fields are required: an explicit
 * null throws unexpectedNull while its key is being read, and an absent key throws missingProperty
 * after endObject. toJson writes the keys in a fixed order and uses the snake_case name for the
 * date.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class InvitationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<com.obvonor.model.Invitation>() {
    /**
     * Position in this list is the index that selectName returns, and the when branches depend on
     * it: 3 is "expiration_date".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "buyer", "experience", "expiration_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val baseComehomerAdapter: JsonAdapter<BaseComehomer> = moshi.adapter<BaseComehomer>(BaseComehomer::class.java, emptySet(), "buyer")

    private val experienceAdapter: JsonAdapter<Experience> = moshi.adapter<Experience>(Experience::class.java, emptySet(), "experience")

    /**
     * Any Date format, and any failure to parse one, comes from whichever Date adapter Moshi
     * returns here.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "expirationDate")

    override fun toString(): String {
        // 32 is the exact length of "GeneratedJsonAdapter(Invitation)": 21 + 10 + 1.
        val result: StringBuilder = StringBuilder(32)
        result.append("GeneratedJsonAdapter(").append("Invitation").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): com.obvonor.model.Invitation {
        var id: String? = null
        var buyer: com.obvonor.model.BaseComehomer? = null
        var experience: com.obvonor.model.Experience? = null
        var expirationDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate key overwrites an earlier value, because each branch simply
                // reassigns its local.
                0 -> id = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> buyer = this.baseComehomerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buyer", "buyer", reader)
                2 -> experience = this.experienceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("experience", "experience", reader)
                // Error reports name both the Kotlin property (expirationDate) and the JSON key
                // (expiration_date).
                3 -> expirationDate = this.dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("expirationDate", "expiration_date", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run in constructor order, so when several fields are absent, id
        // is reported first.
        return com.obvonor.model.Invitation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                buyer = buyer ?: throw Util.missingProperty("buyer", "buyer", reader),
                experience = experience ?: throw Util.missingProperty("experience", "experience", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expiration_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.obvonor.model.Invitation?) {
        // A null Invitation is rejected; wrapping this adapter with nullSafe lets nulls be written
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("buyer")
        this.baseComehomerAdapter.toJson(writer, value_.buyer)
        writer.name("experience")
        this.experienceAdapter.toJson(writer, value_.experience)
        // The JSON key must match the one in options, or written output would not read back.
        writer.name("expiration_date")
        this.dateAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
