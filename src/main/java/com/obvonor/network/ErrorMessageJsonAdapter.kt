/*
 * Reads and writes ErrorMessage JSON objects field by field, matching names against a fixed
 * options list by index. Reading fills locals and records in a bitmask which of the defaulted
 * fields, data and message, appeared. It then calls the plain constructor when both appeared, or
 * the default-argument constructor otherwise. Writing emits the fields in a fixed order through
 * the same sub-adapters.
 */
package com.obvonor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorMessage>() {
    /**
     * The index order here drives the branches in fromJson: 0 code, 1 description, 2 data, 3
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "data", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

    /**
     * The reflective lookup of the default-argument constructor is cached. Volatile makes a stored
     * reference visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorMessage>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ErrorMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorMessage {
        var code: String? = null
        var description: String? = null
        var data: Any? = null
        var message:String? = null
        // All bits start set, meaning every defaultable parameter takes its default. Reading data
        // clears bit 2 and reading message clears bit 3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    data = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Traced: -1 with bits 2 and 3 cleared equals 0xfffffff3, so both optional fields were
        // present and the plain constructor suffices.
        return if (mask == 0xfffffff3.toInt()) {
            ErrorMessage(code, description, data, message)
        } else {
            // The default-argument constructor uses the mask to fill null defaults for whichever
            // of data or message is missing. For example, a body with only code and description
            // leaves both bits set.
            val localConstructor = constructorRef ?:
                ErrorMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Any::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The trailing null fills the default-constructor marker parameter.
            localConstructor.newInstance(code, description, data, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
