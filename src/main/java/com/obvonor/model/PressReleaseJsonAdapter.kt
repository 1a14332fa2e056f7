/*
 * Converts PressRelease to and from a JSON object holding a required descriptor and three nullable
 * strings. fromJson reads the keys into locals and uses mask to track whether algorithm was
 * present. When it was, the constructor is called directly. Otherwise the Kotlin default-arguments
 * constructor is found by reflection, cached in constructorRef and invoked with the mask, so
 * declared defaults apply where mask bits are set. toJson always writes all four keys in
 * constructor order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PressReleaseJsonAdapter(moshi: Moshi) : JsonAdapter<PressRelease>() {
    private val options: JsonReader.Options = JsonReader.Options.of("descriptor",
            "order_id",
            "next_page_offset",
            "algorithm")

    private val pressReleaseDescriptorAdapter: JsonAdapter<PressReleaseDescriptor> =
            moshi.adapter(PressReleaseDescriptor::class.java, emptySet(), "descriptor")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "order_id")

    @Volatile
    private var constructorRef: Constructor<PressRelease>? = null

    override fun fromJson(reader: JsonReader): PressRelease {
        var descriptor: PressReleaseDescriptor? = null
        var order_id: String? = null
        var next_page_offset: String? = null
        var algorithm: String? = null
        // Bit mask of defaulted constructor parameters; -9 means "algorithm" was read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    descriptor = this.pressReleaseDescriptorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptor", "descriptor", reader)
                }
                1 -> {
                    // order_id and next_page_offset accept JSON null, and reading them leaves mask
                    // unchanged.
                    order_id = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    next_page_offset = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    algorithm = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 (value 8) of -1 gives -9, marking the fourth constructor
                    // parameter, algorithm, as supplied.
                    mask = -9
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any algorithm key reaches this branch, even one whose value is null, because mask is set
        // when the key is seen, not from its value.
        if (mask == -9) {
            if (descriptor == null) {
                throw Util.missingProperty("descriptor", "descriptor", reader)
            }
            return PressRelease(descriptor = descriptor, order_id = order_id, next_page_offset = next_page_offset, algorithm = algorithm)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list must match the synthetic constructor exactly: the four
                // property types, the int mask, then the marker type.
                constructorRef = PressRelease::class.java.getDeclaredConstructor(PressReleaseDescriptor::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Six slots: four property values, the mask at index 4 and a null marker at index 5,
            // in the same order as the lookup above.
            val os: Array<Any?> = arrayOfNulls(6)
            if (descriptor == null) {
                throw Util.missingProperty("descriptor", "descriptor", reader)
            } else {
                os[0] = descriptor
                os[1] = order_id
                os[2] = next_page_offset
                os[3] = algorithm
                // With algorithm absent, mask is still -1, so every bit is set and the constructor
                // applies defaults wherever the class declares them.
                os[4] = mask
                os[5] = null
                return constructorRef!!.newInstance(*os)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PressRelease?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptor")
        this.pressReleaseDescriptorAdapter.toJson(writer, value_.descriptor)
        writer.name("order_id")
        // Whether a null order_id, next_page_offset or algorithm appears in the output depends on
        // the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.order_id)
        writer.name("next_page_offset")
        this.nullableStringAdapter.toJson(writer, value_.next_page_offset)
        writer.name("algorithm")
        this.nullableStringAdapter.toJson(writer, value_.algorithm)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PressRelease)"
    }
}
