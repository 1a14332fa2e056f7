/*
 * Moshi JSON adapter that reads and writes ListSingle as an object with the keys id, order_id,
 * labels, subtype, values, selected and hidden. fromJson puts each field into a local variable and
 * uses a bit mask to track which fields that have defaults were present. When all of them were
 * present it builds the object with the plain constructor; otherwise it uses the synthetic
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes every
 * field in the same fixed order through per-type adapters built once from the Moshi instance.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListSingleJsonAdapter(moshi: Moshi) : JsonAdapter<ListSingle>() {
    /**
     * The order of these names sets the indices that selectName returns and that the when branches
     * in fromJson match, so any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "labels",
            "subtype", "values", "selected", "hidden")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "order_id")

    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java, emptySet(),
            "labels")

    private val nullableViewTypeAdapter: JsonAdapter<ViewType?> =
            moshi.adapter(ViewType::class.java, emptySet(), "subtype")

    private val listOfFilterValueAdapter: JsonAdapter<List<FilterValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FilterValue::class.java),
            emptySet(), "values")

    private val nullableFilterValueAdapter: JsonAdapter<FilterValue?> =
            moshi.adapter(FilterValue::class.java, emptySet(), "selected")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hidden")

    @Volatile
    private var constructorRef: Constructor<ListSingle>? = null

    override fun toString(): String {
        // Capacity 32 is the exact result length: 21 characters of "GeneratedJsonAdapter(", plus
        // 10 of "ListSingle", plus the closing parenthesis.
        return (32).let { capacity ->
            StringBuilder(capacity).apply {
                append("GeneratedJsonAdapter(")
                append("ListSingle")
                append(')')
            }
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ListSingle {
        var id: String? = null
        var order_id: Int? = null
        var labels: Label? = null
        var subtype: ViewType? = null
        var values: List<FilterValue>? = null
        var selected: FilterValue? = null
        var hidden: Boolean = false
        // Starts with all bits set; bit n stands for constructor parameter n and stays set while
        // that parameter should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null field fails here at once, while an absent
                // key is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> order_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id", "order_id", reader)
                2 -> labels = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
                        "labels", reader)
                3 -> {
                    subtype = nullableViewTypeAdapter.fromJson(reader)
                }
                4 -> values = listOfFilterValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                5 -> {
                    selected = nullableFilterValueAdapter.fromJson(reader)
                    // Clears bit 5, the selected parameter, so the parsed value, even null, is
                    // used instead of the default.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    hidden = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hidden", "hidden", reader)
                    // Hidden is parameter 7, because the constructor signature has a second
                    // FilterValue parameter at position 6, so bit 7 is cleared here.
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // -161 is the mask with only bits 5 and 7 cleared (-1 minus 32 minus 128), which means
        // both selected and hidden were read.
        if (mask0 == -161) {
            // All parameters with defaults are set, invoke the constructor directly
            return ListSingle(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
                    labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
                    subtype = subtype,
                    values = values ?: throw Util.missingProperty("values", "values", reader),
                    selected = selected,
                    hidden = hidden
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    ListSingle::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Label::class.java, ViewType::class.java, List::class.java, FilterValue::class.java,
                    FilterValue::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order mirrors the signature above. Position 6 gets null with its mask bit
            // still set, so the class default fills it, and the mask tells which of selected and
            // hidden to default.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
                    labels ?: throw Util.missingProperty("labels", "labels", reader),
                    subtype,
                    values ?: throw Util.missingProperty("values", "values", reader),
                    selected,
                    null,
                    hidden,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListSingle?) {
        // Only non-null values are accepted; callers who need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        intAdapter.toJson(writer, value_.order_id)
        writer.name("labels")
        labelAdapter.toJson(writer, value_.labels)
        writer.name("subtype")
        nullableViewTypeAdapter.toJson(writer, value_.subtype)
        writer.name("values")
        listOfFilterValueAdapter.toJson(writer, value_.values)
        writer.name("selected")
        nullableFilterValueAdapter.toJson(writer, value_.selected)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}
