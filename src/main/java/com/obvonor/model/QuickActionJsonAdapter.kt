/*
 * Reads and writes QuickAction as a JSON object with six keys, leaving selectedOld out, so that
 * field always starts false after parsing. fromJson matches keys against a fixed options table and
 * tracks in a bitmask which defaulted parameters actually appeared. It then either calls the
 * constructor directly or reflectively calls Kotlin's synthetic defaults constructor, so that
 * absent hidden and selected keep their declared defaults. toJson writes the same six keys from
 * the current values.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickActionJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAction>() {
    /**
     * The indices in this table are the case numbers selectName returns in fromJson, so reordering
     * the names here requires reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "labels",
        "subtype", "hidden", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "order_id")

    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java, emptySet(),
        "labels")

    private val nullableViewTypeAdapter: JsonAdapter<ViewType?> = moshi.adapter(ViewType::class.java,
        emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hidden")

    /**
     * Caches the reflective constructor lookup; two threads racing may each look it up, and the
     * later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<QuickAction>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QuickAction").append(')')
    }

    override fun fromJson(reader: JsonReader): QuickAction {
        reader.beginObject()
        var id: String? = null
        var order_id: Int? = null
        var labels: Label? = null
        var subtype: ViewType? = null
        var hidden: Boolean? = false
        var selected: Boolean? = false
        // Each bit stands for one constructor parameter in declaration order, and a set bit means
        // the default is used: bit 4 is hidden, bit 5 is selected, and bit 6 is selectedOld, which
        // is never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    order_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id",
                            "order_id", reader)
                }
                2 -> {
                    labels = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
                            "labels", reader)
                }
                3 -> {
                    // There is no null check here because subtype is nullable; it also stays null
                    // when the key is absent.
                    subtype = nullableViewTypeAdapter.fromJson(reader)
                }
                4 -> {
                    hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
                            "hidden", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
                            "selected", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, so this holds only when both hidden and
        // selected appeared. For JSON that holds hidden but not selected, mask0 is 0xffffffef and
        // the reflective path is taken.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuickAction(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
                labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
                subtype = subtype,
                hidden = hidden!!,
                selected = selected!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor (cached)
        val localConstructor: Constructor<QuickAction> = this.constructorRef ?:
                QuickAction::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Label::class.java, ViewType::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required values are checked only after endObject. hidden and selected are passed even
        // when absent, and their still-set mask bits make the synthetic constructor substitute the
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
                labels ?: throw Util.missingProperty("labels", "labels", reader),
                subtype, hidden, selected, false, mask0, null
        )
    }

    /**
     * Every key is written on each call, and subtype is passed to its adapter even when it is
     * null; a null QuickAction is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: QuickAction?) {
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
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
