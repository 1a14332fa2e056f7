/*
 * Converts Category values to and from JSON objects with the keys id, label, ga_label and line.
 * fromJson reads keys in any order and skips unknown ones. It then requires id, label and ga_label
 * to be present and non-null, while line may be absent or null. toJson writes the four keys in
 * declaration order, and line is handed to its nullable adapter even when null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Positions 0 to 3 correspond to the when branches in fromJson, so the order of these names
     * and those branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "ga_label", "line")

    /**
     * javaPrimitiveType requests the adapter for the primitive int type, which is the adapter that
     * fills id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")
    /**
     * This single adapter serves both label and ga_label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "label")
    /**
     * The adapter is built for the parameterized type List<String>, so the element type is carried
     * at runtime.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "line")

    override fun toString(): String = "GeneratedJsonAdapter(Category)"

    override fun fromJson(reader: JsonReader): Category {
        var id: Int? = null
        var label: String? = null
        var ga_label: String? = null
        var line: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws unexpectedNull immediately, before any other key is
                // read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                    reader)
                2 -> ga_label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ga_label",
                    "ga_label", reader)
                // Both a missing key and an explicit null leave line null.
                3 -> line = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":3,"label":"a","ga_label":"b"} builds Category(3, "a", "b", null).
        // Dropping ga_label from that input throws missingProperty instead.
        return Category(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                ga_label = ga_label ?: throw Util.missingProperty("ga_label", "ga_label", reader),
                line = line
        )
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("ga_label")
        stringAdapter.toJson(writer, value_.ga_label)
        writer.name("line")
        nullableListOfStringAdapter.toJson(writer, value_.line)
        writer.endObject()
    }
}
