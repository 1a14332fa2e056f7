/*
 * Converts DateFilter to and from JSON, reading and writing only id, order_id, labels, subtype and
 * hidden. The four date fields are never read or written, so a round trip drops any selection.
 * fromJson matches each name against options by index and records in mask whether hidden was
 * supplied. It then builds the object either through the normal constructor or through a reflected
 * default-arguments constructor cached in constructorRef.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDate

import java.lang.reflect.Constructor

class DateFilterJsonAdapter(moshi: Moshi) : JsonAdapter<DateFilter>() {

    /**
     * Indices 0 to 4 in this list are the branch numbers in fromJson's when, so reordering it
     * requires renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "order_id",
        "labels",
        "subtype",
        "hidden"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "order_id"
    )
    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(
        Label::class.java,
        emptySet(), "labels"
    )
    private val nullableViewTypeAdapter = moshi.adapter<ViewType?>(
        ViewType::class.java,
        emptySet(), "subtype"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "hidden"
    )

    /**
     * Filled by the first fromJson call that lacks hidden and reused afterwards; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DateFilter>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateFilter)"
    }

    override fun fromJson(reader: JsonReader): DateFilter {
        var `id`: String? = null
        var `order_id`: Int? = null
        var `labels`: Label? = null
        var `subtype`: ViewType? = null
        var `hidden`: Boolean? = false
        // All bits set means every defaultable parameter takes its default. Bit 0x100 is the ninth
        // constructor parameter, hidden, and it is cleared once hidden has been read.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields throw here on an explicit JSON null, and later through
                // missingProperty when the key is absent.
                0 -> `id` = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 -> `order_id` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "order_id",
                        "order_id", reader
                    )
                2 -> `labels` = labelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "labels", "labels",
                        reader
                    )
                // subtype accepts an explicit null and stays null when the key is absent.
                3 -> `subtype` = nullableViewTypeAdapter.fromJson(reader)
                4 -> {
                    `hidden` = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hidden",
                            "hidden", reader
                        )
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Only the dates are left at their defaults, so the default-arguments call is enough.
        if (mask == 0x100.inv()) {
            // Example: JSON with id, order_id, labels and "hidden": true clears only bit 0x100, so
            // mask equals 0x100.inv() and this call runs.
            return DateFilter(
                id = `id` ?: throw Util.missingProperty(
                    "id", "id",
                    reader
                ),
                order_id = `order_id` ?: throw Util.missingProperty(
                    "order_id", "order_id", reader
                ),
                labels = `labels` ?: throw Util.missingProperty(
                    "labels", "labels",
                    reader
                ),
                subtype = `subtype`,
                hidden = `hidden` as Boolean
            )
        } else {
            // Reached when hidden is absent and mask is still -1. The trailing Int and marker
            // parameters carry mask, whose set bits make the four dates and hidden take their
            // declared defaults, null and false.
            val localConstructor: Constructor<DateFilter> = this.constructorRef ?:
            DateFilter::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Label::class.java,
                ViewType::class.java, LocalDate::class.java, LocalDate::class.java, LocalDate::class.java,
                LocalDate::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The false already held in hidden is ignored because its mask bit is still set, so
            // the declared default applies instead.
            return localConstructor.newInstance(
                `id` ?: throw Util.missingProperty("id", "id", reader),
                `order_id` ?: throw Util.missingProperty("order_id", "order_id", reader),
                `labels` ?: throw Util.missingProperty("labels", "labels", reader),
                `subtype`,
                null,
                null,
                null,
                null,
                `hidden`,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DateFilter?) {
        // A null value throws rather than writing JSON null; wrapping this adapter with nullSafe()
        // allows nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("order_id")
        intAdapter.toJson(writer, value.order_id)
        writer.name("labels")
        labelAdapter.toJson(writer, value.labels)
        writer.name("subtype")
        nullableViewTypeAdapter.toJson(writer, value.subtype)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }
}
