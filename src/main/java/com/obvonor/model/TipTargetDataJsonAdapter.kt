/*
 * Reads and writes TipTargetData as JSON with Moshi. fromJson walks the object's keys by their
 * index in options and records in a bit mask which optional fields appeared. It then calls the
 * primary constructor when all three optional fields came, or else a reflected default-argument
 * constructor so that missing fields get their Kotlin defaults. That constructor is looked up once
 * and cached in constructorRef. toJson writes all four fields in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipTargetDataJsonAdapter(moshi: Moshi) : JsonAdapter<TipTargetData>() {

    // Cached synthetic constructor used when some optional fields are absent
    @Volatile
    private var constructorRef: Constructor<TipTargetData>? = null

    /**
     * The order of these keys fixes the indices that selectName returns and that the when branches
     * in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
/* 0 */ "title",
/* 1 */ "image",
/* 2 */ "message",
/* 3 */ "filters")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "filters")

    override fun fromJson(reader: JsonReader): TipTargetData {
        var title: String? = null
        var image: String? = null
        var message: String? = null
        var filters: Map<String, Any>? = null

        // -1 has every bit set; reading image clears 2, message clears 4 and filters clears 8, so
        // a JSON object with all three keys leaves -1 minus 14, which is -15.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null title fails here, while a title key that never appears
                // fails later as a missing property.
                0 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed through as is.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    filters = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    // Keys not listed in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -15: all optional fields (image, message, filters) were present
        return if (mask == -15) {
            TipTargetData(title ?: throw Util.missingProperty("title", "title", reader), image, message, filters)
        } else {
            // Each bit still set in mask tells the synthetic constructor to use that parameter's
            // default, and the trailing null fills its marker parameter; two threads racing here
            // only repeat the lookup.
            val constructor = this.constructorRef ?: TipTargetData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            constructor.newInstance(title ?: throw Util.missingProperty("title", "title", reader), 
            image, message, filters, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TipTargetData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("filters")
        // Null image, message or filters are written as JSON null or left out, depending on the
        // writer's serializeNulls setting.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("TipTargetData").append(')').toString()
}
