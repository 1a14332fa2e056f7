/*
 * Reads and writes CanRefund as a JSON object with a required boolean canRefund, a required string
 * message and an optional string reason. Keys may arrive in any order, and unknown keys are
 * skipped. The two required fields throw on either JSON null or absence. reason goes through its
 * own nullable adapter, so both null and absence leave it null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CanRefund]
 * */
public class CanRefundJsonAdapter(moshi: Moshi) : JsonAdapter<CanRefund>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canRefund", "message", "reason")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "canRefund")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")
    /**
     * Unlike stringAdapter, this adapter accepts JSON null and returns it as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(CanRefund)"

    override fun fromJson(reader: JsonReader): CanRefund? {
        var canRefund: Boolean? = null
        var message: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canRefund = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canRefund", "canRefund", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // There is no null check here. For example,
                // {"canRefund":false,"message":"x","reason":null} produces reason = null, exactly
                // as if the key were omitted.
                2 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject, so all keys are read before any
        // missing one is reported.
        return CanRefund(
                canRefund = canRefund ?: throw Util.missingProperty("canRefund", "canRefund", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value_: CanRefund?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canRefund")
        booleanAdapter.toJson(writer, value_.canRefund)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("reason")
        // Whether a null reason appears in the output as "reason":null depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
