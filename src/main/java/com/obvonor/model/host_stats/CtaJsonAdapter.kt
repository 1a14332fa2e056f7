/*
 * Converts Cta to and from a JSON object with title, subtitle and target keys, using string
 * adapters from the given Moshi. While reading, a bit mask records which optional keys appeared
 * and chooses between Cta's plain constructor and a cached, reflectively found defaults
 * constructor.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CtaJsonAdapter(moshi: Moshi) : JsonAdapter<Cta>() {
    /**
     * Index order must match the when branches in fromJson; unknown names give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "target")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Set on first use; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Cta>? = null

    override fun fromJson(reader: JsonReader): Cta {
        // All bits set; clearing 0x2 marks subtitle read and 0x4 marks target read, even for a
        // JSON null.
        var mask = -1
        var maskReceiver: String? = null
        var maskValue: String? = null
        var maskValue0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for title throws here; an absent title fails later via
                    // missingProperty.
                    maskReceiver = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                }
                1 -> {
                    maskValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    maskValue0 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // -7 is -1 with 0x2 and 0x4 cleared: both optional keys were present.
        return if (mask == -7) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            Cta(
                title = maskReceiver ?: throw Util.missingProperty("title", "title", reader),
                subtitle = maskValue,
                target = maskValue0
            )
        } else {
            // Example: only title and subtitle gives mask -3; bit 0x4 still set makes this
            // constructor default target to null.
            val localConstructor = constructorRef ?:
            Cta::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                maskReceiver ?: throw Util.missingProperty("title", "title", reader),
                maskValue,
                maskValue0,
                mask,
                null
            )
        }
    }

    /**
     * Writes all three keys; null pairs appear only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Cta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)

        writer.endObject()
    }

    /**
     * 25 is the length of GeneratedJsonAdapter(Cta).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cta").append(')')
    }
}
