/*
 * Converts HostStats to and from a JSON object with six keys, handing each value to an adapter
 * obtained from Moshi. fromJson requires title, type and value: a JSON null fails while that key
 * is read, and an absent key fails after the object ends. target, minimumTarget and message are
 * optional; each one found clears its bit in a mask. That mask decides between the plain
 * constructor and the cached default-arguments constructor. toJson writes every field in a fixed
 * order.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HostStatsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HostStats>() {
    /**
     * selectName returns each name's index to the when branches below, or -1 for a key that is not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("title", "type", "value", "target", "minimumTarget", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val hostStatsTypeAdapter: JsonAdapter<HostStatsType> =
            moshi.adapter(HostStatsType::class.java, emptySet(), "type")

    /**
     * The primitive and boxed Float adapters are kept apart because value is non-null while target
     * and minimumTarget may be null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "value")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "target")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<HostStats>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HostStats").append(')')
    }

    override fun fromJson(reader: JsonReader): HostStats {
        var title: String? = null
        var type: HostStatsType? = null
        var value: Float? = null
        var target: Float? = null
        var minimumTarget: Float? = null
        var message: String? = null
        // Bits 3, 4 and 5 belong to target, minimumTarget and message, following their parameter
        // positions. The required fields come first and keep their bits set, because they never
        // use defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> type = hostStatsTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> value = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> {
                    target = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    minimumTarget = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is every bit except 3, 4 and 5, so all three optional keys were read. If
        // message was absent, mask0 ends as 0xffffffe7, and the reflective path uses message's
        // default.
        if (mask0 == 0xffffffc7.toInt()) {
            return HostStats(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    value = value ?: throw Util.missingProperty("value__", "value", reader),
                    target = target,
                    minimumTarget = minimumTarget,
                    message = message
            )
        } else {
            // The parameter types must match the declared constructor exactly: a primitive float
            // for value, boxed Float for the nullable fields, then the int mask and the marker.
            // Otherwise the lookup throws.
            val localConstructor = constructorRef ?: HostStats::class.java.getDeclaredConstructor(String::class.java,
                    HostStatsType::class.java, Float::class.javaPrimitiveType, Float::class.javaObjectType,
                    Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required fields are still checked for absence here, because the mask only tracks
            // the optional ones.
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    value ?: throw Util.missingProperty("value__", "value", reader),
                    target,
                    minimumTarget,
                    message,
                    mask0,
                    null
            )
        }
    }

    /**
     * Passing null throws, because this adapter only writes objects; nullSafe() wraps it to write
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HostStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        hostStatsTypeAdapter.toJson(writer, value_.type)
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("target")
        // Null optional values go to the nullable adapters, and the writer's serializeNulls
        // setting decides whether those keys appear.
        nullableFloatAdapter.toJson(writer, value_.target)
        writer.name("minimumTarget")
        nullableFloatAdapter.toJson(writer, value_.minimumTarget)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
