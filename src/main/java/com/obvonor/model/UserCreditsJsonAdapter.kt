/*
 * Converts UserCredits to and from a JSON object with the keys bonus and paid, using Moshi's
 * primitive float adapter for both values. Reading matches each key against a prebuilt option
 * table and skips unknown keys. It keeps the last value seen for a repeated key and fails if
 * either key is missing or null. Writing always emits both keys in the order bonus, then paid.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * A `JsonAdapter` for [UserCredits] with the following constructor properties:
 *
 * - [bonus: Float][UserCredits.bonus]
 * - [paid: Float][UserCredits.paid]
 *
 * The generated adapter prints like "GeneratedJsonAdapter(UserCredits)".
 */
@Suppress("unused")
class UserCreditsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCredits>() {
    /**
     * Position in this table is the index selectName returns, so 0 means bonus and 1 means paid,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus", "paid")

    /**
     * One float adapter serves both properties; the trailing name is only used in Moshi's error
     * messages.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "bonus")
    // The generated toString is always "GeneratedJsonAdapter(<Type Name>)", where <Type Name> is
    // UserCredits
    override fun toString(): String = buildString(33) {
        // The builder capacity 33 is the exact length of GeneratedJsonAdapter(UserCredits).
        append("GeneratedJsonAdapter(").append("UserCredits").append(')')
    }

@Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserCredits {
        // The nullable holders let the final constructor call tell an absent key from a present
        // one, since a JSON null is already rejected while reading.
        var bonus: Float? = null
        var paid: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bonus = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bonus", "bonus", reader)
                1 -> paid = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paid", "paid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks run only after the closing brace is consumed.
        reader.endObject()
        return UserCredits(
                bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader),
                paid = paid ?: throw Util.missingProperty("paid", "paid", reader)
        )
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserCredits?) {
        // A null value is refused; wrap this adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonus")
        floatAdapter.toJson(writer, value.bonus)
        writer.name("paid")
        floatAdapter.toJson(writer, value.paid)
        writer.endObject()
    }
}
