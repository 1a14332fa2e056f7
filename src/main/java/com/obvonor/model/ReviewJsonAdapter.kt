/*
 * Reads and writes a Review as a JSON object with "public" and "private" members, each handled by
 * its own Moshi adapter. fromJson tracks in a bit mask which members appeared. It then uses the
 * plain constructor when both did, or a cached, reflectively found default-arguments constructor
 * otherwise. toJson writes both members in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {
    private val options: JsonReader.Options = JsonReader.Options.of("public", "private")

    private val nullablePublicReviewAdapter: JsonAdapter<PublicReview> =
        moshi.adapter<PublicReview>(PublicReview::class.java, emptySet(), "public")

    private val nullablePrivateReviewAdapter: JsonAdapter<PrivateReview> =
        moshi.adapter<PrivateReview>(PrivateReview::class.java, emptySet(), "private")

    @Volatile
    private var constructorRef: Constructor<Review>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Review").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Review {
        var publicReview: PublicReview? = null
        var privateReview: PrivateReview? = null
        // All bits start set; bit 0 clears when public is read and bit 1 when private is read. A
        // repeated key leaves the mask unchanged, and its later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicReview = nullablePublicReviewAdapter.fromJson(reader)
                    if (publicReview == null) {
                        throw Util.unexpectedNull("public_", "public", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    privateReview = nullablePrivateReviewAdapter.fromJson(reader)
                    if (privateReview == null) {
                        throw Util.unexpectedNull("private_", "private", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc (-4). If only public appeared, the mask is -1 and
        // 1.inv() = -2, so the else branch runs and the still-set bit 1 tells the Kotlin
        // default-arguments constructor to use private's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Review(public = publicReview!!, private = privateReview!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Review> = this.constructorRef ?:
            Review::class.java.getDeclaredConstructor(PublicReview::class.java, PrivateReview::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(publicReview, privateReview, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Review?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public")
        nullablePublicReviewAdapter.toJson(writer, value.public)
        writer.name("private")
        nullablePrivateReviewAdapter.toJson(writer, value.private)
        writer.endObject()
    }
}
