/*
 * Converts ShowCaseInformation to and from a JSON object with the keys id, title and target.
 * Reading stores each field in a local as keys arrive in any order and skips unknown keys. It
 * builds the object only after the JSON object ends, while writing emits the three keys in a fixed
 * order. A bit mask records whether target appeared, so an absent target takes the class default
 * rather than null. The reflective constructor used for that case is looked up on first need and
 * cached in a field shared by later calls.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowCaseInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShowCaseInformation>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for id, 1 for title, 2 for target.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "target")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "target",
        )

    /**
     * Caches the default-argument constructor; it is volatile so a lookup done on one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ShowCaseInformation>? = null

    override fun fromJson(reader: JsonReader): ShowCaseInformation {
        var id: String? = null
        var title: String? = null
        var target: String? = null
        // All bits set means every defaulted parameter is still missing; bit 2 (value 4) stands
        // for target.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    title =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2: -1 and -5 gives -5, marking target as supplied even when its
                    // JSON value is null.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // A mask of -5 means target was read, so the plain constructor works; otherwise Kotlin's
        // default-argument constructor receives the mask and fills in target's default for the set
        // bit.
        if (mask0 == -5) {
            return ShowCaseInformation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                target = target,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShowCaseInformation> =
                this.constructorRef ?: ShowCaseInformation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                target,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShowCaseInformation?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ShowCaseInformation").append(')')
        }
}
