/*
 * Converts PrivateReview to and from a JSON object whose keys are all optional and nullable.
 * fromJson reads the keys that are present into locals and clears one mask bit for each key read.
 * If all three were seen, it calls the constructor directly. Otherwise it invokes the reflected
 * default-arguments constructor with that mask, so each unseen property gets its declared default
 * of null. The reflected constructor is looked up once and cached in constructorRef. toJson writes
 * all three keys, using price_quality_feedback for costQualityFeedback.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrivateReviewJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateReview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feedback",
            "price_quality_feedback",
            "description")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null comes through as null
     * instead of failing as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "feedback")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<PrivateReview>? = null

    override fun fromJson(reader: JsonReader): PrivateReview {
        var feedback: Boolean? = null
        var costQualityFeedback: Boolean? = null
        var description: String? = null
        // Each cleared bit marks a parameter that was read; -8 means all three were
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    feedback = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    costQualityFeedback = this.nullableBooleanAdapter.fromJson(reader)
                    // Bit values per key are feedback 1, price_quality_feedback 2 and description
                    // 4.
                    mask = mask and -3
                }
                2 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only feedback and description present, -1 and -2 and -5 gives -6. Bit
        // value 2 stays set, so the else branch runs and costQualityFeedback takes its default.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return PrivateReview(feedback = feedback, costQualityFeedback = costQualityFeedback, description = description)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = PrivateReview::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Arguments follow the lookup order above: three property values, the mask, and null
            // for the marker parameter.
            return constructorRef!!.newInstance(feedback,
                    costQualityFeedback,
                    description,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrivateReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback")
        this.nullableBooleanAdapter.toJson(writer, value_.feedback)
        writer.name("price_quality_feedback")
        this.nullableBooleanAdapter.toJson(writer, value_.costQualityFeedback)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrivateReview)"
    }
}
