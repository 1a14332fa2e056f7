/*
 * Reads and writes Dates as a JSON object with the keys start and timezone through Moshi. fromJson
 * collects the values into locals, checks for missing keys after the object closes, and then
 * builds Dates. It uses the plain constructor when timezone was present. Otherwise it uses a
 * cached reflective constructor so Kotlin can apply timezone's default. The cached constructor is
 * the only state kept between calls.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("UNCHECKED_CAST")
class DatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dates>() {
    /**
     * The key order here sets the indexes selectName returns: 0 for start, 1 for timezone, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start",
        "timezone")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "start")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timezone")

    /**
     * This is looked up on first use and then reused. If two readers race, the same constructor is
     * only fetched twice.
     */
    @Volatile
    private var constructorRef: Constructor<Dates>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Dates").append(')') } 

    override fun fromJson(reader: JsonReader): Dates {
        var start: Date? = null
        var timezone: String? = null
        // This is a bitmask for the default-arguments constructor, where a set bit means that
        // parameter takes its default. Starting at -1 marks every parameter as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for start throws here. A missing start key is caught
                    // only after endObject.
                    start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                            "start", reader)
                }

                1 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    // This clears bit 1 (value 2), since -1 and -3 is -3. It runs even when the
                    // value read is null, so an explicit null replaces the default.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is exactly -3 only when timezone was read, so no default is needed and the
        // plain constructor is enough.
        if (mask0 == -3) {
            return Dates(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                timezone = timezone
            )
        } else {
            val localConstructor: Constructor<Dates> = this.constructorRef ?:
                    Dates::class.java.getDeclaredConstructor(Date::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                timezone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Dates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }
}
