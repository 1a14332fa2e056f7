/*
 * Converts Verification objects to and from JSON objects with the keys phone and full_name,
 * passing each value to an adapter taken from the supplied Moshi instance. Reading collects the
 * values into locals as their names are matched, then builds the result once the object ends.
 * Writing emits both keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class VerificationJsonAdapter(moshi: Moshi) : JsonAdapter<Verification>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is phone, 1 is full_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "full_name")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "phone"
    )
    private val nullableFullNameAdapter: JsonAdapter<FullName?> = moshi.adapter(
        FullName::class.java, emptySet(),
        "full_name"
    )

    override fun fromJson(reader: JsonReader): Verification {
        var phone: Date? = null
        var fullName: FullName? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = nullableDateAdapter.fromJson(reader)
                1 -> fullName = nullableFullNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name then value, so extra fields in the payload
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, so an empty object {} yields a Verification with
        // both fields null.
        return Verification(
            phone = phone,
            full_name = fullName
        )
    }

    override fun toJson(writer: JsonWriter, value_: Verification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableDateAdapter.toJson(writer, value_.phone)
        writer.name("full_name")
        nullableFullNameAdapter.toJson(writer, value_.full_name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("Verification")
            append(')')
        }
    }
}
