/*
 * Converts ComehomerProfileDividerSection to and from JSON with Moshi. fromJson matches each name
 * against one Options table and hands each value to the adapter for its field. It also records in
 * a bitmask whether secondaryBackground appeared. When it did, the class constructor is called
 * directly; otherwise a Kotlin default-argument constructor is looked up by reflection once,
 * cached, and invoked so the class supplies its own default. toJson writes both fields every time.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComehomerProfileDividerSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileDividerSection>() {
    /**
     * The order here sets the indices matched in fromJson: 0 for type and 1 for
     * secondaryBackground, while any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "secondaryBackground")

    private val comehomerProfileSectionTypeAdapter:
            JsonAdapter<ComehomerProfileSectionType> =
            moshi.adapter(ComehomerProfileSectionType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasSecondaryBackground")

    /**
     * Marked volatile so a constructor cached by one thread is seen by others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ComehomerProfileDividerSection>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ComehomerProfileDividerSection").append(')')
        }

    override fun fromJson(reader: JsonReader): ComehomerProfileDividerSection {
        var type: ComehomerProfileSectionType? = null
        var hasSecondaryBackground: Boolean? = false
        // All bits start set, and bit 1 stays set for as long as secondaryBackground has not been
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = comehomerProfileSectionTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    hasSecondaryBackground = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasSecondaryBackground",
                            "secondaryBackground", reader)
                    // Clears bit 1 (value 2), so -1 becomes -3, marking the defaulted field as
                    // supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means the only defaulted field was read, so the plain constructor suffices
        // and hasSecondaryBackground cannot be null here.
        if (mask0 == -3) {
            return ComehomerProfileDividerSection(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                hasSecondaryBackground = hasSecondaryBackground!!
            )
        }
        val localConstructor: Constructor<ComehomerProfileDividerSection> = this.constructorRef ?:
            ComehomerProfileDividerSection::class.java.getDeclaredConstructor(
                ComehomerProfileSectionType::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed along so that, with bit 1 still set, the class applies its own false
        // default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            hasSecondaryBackground,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileDividerSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        comehomerProfileSectionTypeAdapter.toJson(writer, value_.type)
        writer.name("secondaryBackground")
        booleanAdapter.toJson(writer, value_.hasSecondaryBackground)
        writer.endObject()
    }
}
