/*
 * Parses and writes EventAges objects with the keys min, max and range. The required ints min and
 * max share one Int adapter, and range uses a nullable ModelRange adapter. After the object
 * closes, fromJson uses the plain constructor if range was seen. Otherwise it uses a cached
 * reflective constructor so that range takes its declared default.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class EventAgesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventAges>() {
    /**
     * Indexes from selectName follow this order: 0 is min, 1 is max, 2 is range, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "range")

    /**
     * This adapter is shared by min and max. A JSON null for either one throws unexpectedNull
     * instead of defaulting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

    private val nullableModelRangeAdapter: JsonAdapter<ModelRange?> =
        moshi.adapter(ModelRange::class.java, emptySet(), "range")

    /**
     * This is cached after the first reflective lookup. Concurrent first reads may each look it
     * up, but they get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EventAges>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventAges").append(')') } 

    override fun fromJson(reader: JsonReader): EventAges {
        var min: Int? = null
        var max: Int? = null
        var range: ModelRange? = null
        // Each set bit tells the default-arguments constructor to use that parameter's default,
        // and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                            reader)
                }

                1 -> {
                    max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                            reader)
                }

                2 -> {
                    range = nullableModelRangeAdapter.fromJson(reader)
                    // This clears bit 2 (value 4), since -1 and -5 is -5. It does so whether the
                    // value read was null or not.
                    mask0 = mask0 and -5
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means range appeared, so the direct constructor is used. For example,
        // {"min":18,"max":30} leaves the mask at -1 and takes the reflective path.
        if (mask0 == -5) {
            return EventAges(
                min = min ?: throw Util.missingProperty("min", "min", reader),
                max = max ?: throw Util.missingProperty("max", "max", reader),
                range = range
            )
        } else {
            val localConstructor: Constructor<EventAges> = this.constructorRef ?:
                    EventAges::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, ModelRange::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                min ?: throw Util.missingProperty("min", "min", reader),
                max ?: throw Util.missingProperty("max", "max", reader),
                range,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all three keys in this order. A null instance is rejected instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EventAges?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("range")
        nullableModelRangeAdapter.toJson(writer, value.range)
        writer.endObject()
    }
}
