/*
 * Reads and writes Proximity as a JSON object with six keys, handing each value to a Moshi adapter
 * built once in the constructor. fromJson collects fields into nullable locals as names arrive in
 * any order and skips unknown keys. It checks required fields only after the object closes. A bit
 * mask records whether the defaulted hidden key was seen: if so the plain constructor runs,
 * otherwise a cached reflective constructor lets Proximity apply its own default. toJson writes
 * all six keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProximityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Proximity>() {
    /**
     * The order of these names fixes the indexes selectName returns, so the branches in fromJson
     * must follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id",
            "labels", "subtype", "values", "hidden")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "order_id")

    private val labelAdapter: JsonAdapter<Label> = moshi.adapter<Label>(Label::class.java,
            emptySet(), "labels")

    private val nullableViewTypeAdapter: JsonAdapter<ViewType> =
            moshi.adapter<ViewType>(ViewType::class.java, emptySet(), "subtype")

    private val listOfFilterValueAdapter: JsonAdapter<List<FilterValue>> =
            moshi.adapter<List<FilterValue>>(Types.newParameterizedType(List::class.java,
            FilterValue::class.java), emptySet(), "values")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hidden")

    /**
     * Looked up on the first read that lacks hidden, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<Proximity>? = null

    /**
     * Capacity 31 matches the output exactly: a 21-character prefix, 9 for Proximity and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Proximity").append(')') }

    override fun fromJson(reader: JsonReader): Proximity? {
        var id: String? = null
        var order_id: Int? = null
        var labels: Label? = null
        var subtype: ViewType? = null
        var values: List<FilterValue>? = null
        // Starts as false only so the reflective branch has a value to pass; when hidden was
        // absent, the mask bit makes the constructor ignore it.
        var hidden: Boolean? = false
        // All bits set means no defaulted parameter was supplied; the only bit ever cleared is bit
        // 5, for hidden as the sixth parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> order_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order_id", "order_id", reader)

                2 -> labels = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "labels", "labels", reader)

                // subtype alone may be null, so no check follows here, and none is made in the
                // final call.
                3 -> subtype = nullableViewTypeAdapter.fromJson(reader)

                4 -> values = listOfFilterValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)

                5 -> {
                    hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
                            "hidden", reader)

                    // -33 is the inverse of 32, so this clears bit 5 and a seen hidden leaves
                    // mask0 at exactly -33.
                    mask0 = mask0 and -33
                }

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with hidden present, mask0 is -33 and hidden!! cannot fail; without it, mask0
        // stays -1 and the else branch runs. A required key that is missing throws missingProperty
        // in either branch, while a key seen with null has already thrown unexpectedNull. A
        // repeated key keeps its last value.
        if (mask0 == -33) {
// All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return Proximity(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
                    labels ?: throw Util.missingProperty("labels", "labels", reader),
                    subtype,
                    values ?: throw Util.missingProperty("values", "values", reader),
                    hidden!!
            )

        } else {
// Reflectively invoke the synthetic defaults constructor marker
            val localConstructor: Constructor<Proximity> = this.constructorRef ?:
                    Proximity::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Label::class.java, ViewType::class.java,
                            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                            }
            // The mask and a trailing null fill the two extra parameters that the lookup above
            // declared.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id",
                    reader), order_id ?: throw Util.missingProperty("order_id", "order_id",
                    reader), labels ?: throw Util.missingProperty("labels", "labels", reader),
                    subtype, values
                    ?: throw Util.missingProperty("values", "values", reader), hidden, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Proximity?) {
        // A top-level null is rejected here rather than written; writing one needs the adapter
        // wrapped in nullSafe.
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
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}
