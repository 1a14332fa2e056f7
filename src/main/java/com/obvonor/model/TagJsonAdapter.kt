/*
 * Reads and writes Tag values as JSON objects with keys "id", "label" and "icon". fromJson matches
 * each name against the options table, collects the values and records in a bit mask whether icon
 * appeared. That mask decides between the plain Tag constructor and a defaults-applying
 * constructor that is looked up by reflection once and then cached. toJson always writes all three
 * keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "icon")
 
    /**
     * Serves both id and label; a JSON null read through it is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Tag>? = null
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter").append("(").append("Tag").append(")")
    }

    override fun fromJson(reader: JsonReader): Tag {
        var id: String? = null
        var label: String? = null
        var icon: String? = null
        reader.beginObject()
        // All bits set means every defaultable parameter still needs its default; bit 2 (value 4)
        // stands for icon, the third parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                    reader)
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // clear the default-value bit of "icon" once it was read
                    mask0 = mask0 and 0xfffffffb.toInt() 
                }
 
                -1 -> {
                    // selectName returns -1 for a key not in options, so its name and value are
                    // skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "icon" present, even as null, mask0 becomes -1 and 0xfffffffb, which is
        // -5, and Tag is built directly; without it mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            return Tag(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                icon = icon
            )
        } else {
            // defaults are applied through the synthetic constructor taking the mask
            val localConstructor = this.constructorRef ?:
                Tag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bit 2 still set in mask0 makes this constructor fill icon with its declared default;
            // the trailing null fills the marker parameter, and missing id or label is reported
            // only after the whole object was read.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                icon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        // The icon key is written for every Tag, null or not, after id and label.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
