/*
 * Maps PublicReview to and from a JSON object with rating and description, both of them optional.
 * Each key seen clears one bit of mask0, and the plain constructor is called only when both keys
 * were seen. Otherwise a cached reflective constructor receives the mask, so PublicReview fills
 * the missing values from its own defaults.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicReviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicReview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "description")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "rating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "description")

    @Volatile
    private var constructorRef: Constructor<PublicReview>? = null

    /**
     * 34 equals the 21-character prefix, 12 for PublicReview and the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PublicReview").append(')') }

    override fun fromJson(reader: JsonReader): PublicReview? {
        // 0f is only a placeholder; if rating is absent, its mask bit tells the constructor to use
        // the default instead.
        var rating: Float? = 0f
        var description: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                            "rating", reader)

                    // Example: rating alone gives -1 and ~1 = -2, which fails the -4 check below
                    // and takes the reflective path.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit null is accepted and still clears the bit, so it overrides the
                    // default rather than counting as absent.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
        if (mask0 == -4) {
// All parameters with defaults are set, invoke the constructor directly
            return PublicReview(
                    rating!!,
                    description
            )

        } else {
// Reflectively invoke the synthetic defaults constructor marker
            val localConstructor: Constructor<PublicReview> = this.constructorRef ?:
                    PublicReview::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                            }
            // Passes mask0 so the constructor knows which of the two values to replace with
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(rating, description, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublicReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        floatAdapter.toJson(writer, value_.rating)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
