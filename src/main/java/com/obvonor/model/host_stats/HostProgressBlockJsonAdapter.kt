/*
 * Converts HostProgressBlock to and from JSON with Moshi, passing each field to an adapter taken
 * from the Moshi instance. Reading collects the fields into locals and records in a bit mask which
 * optional ones appeared. It then builds the object either with the primary constructor or with
 * Kotlin's synthetic defaults constructor, which is looked up once and cached. Writing emits the
 * five keys in a fixed order.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HostProgressBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostProgressBlock>() {
    /**
     * The order of these names fixes the indices selectName returns, 0 for title through 4 for
     * bonus, and the when in fromJson depends on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "cta",
        "statsBlock", "bonus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableCtaAdapter: JsonAdapter<Cta?> = moshi.adapter(Cta::class.java, emptySet(),
        "cta")

    private val nullableHostStatsBlockAdapter: JsonAdapter<HostStatsBlock?> =
        moshi.adapter(HostStatsBlock::class.java, emptySet(), "statsBlock")

    private val nullableListOfHostBonusAdapter: JsonAdapter<List<HostBonus>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HostBonus::class.java),
            emptySet(), "bonus")

    // Cached synthetic constructor used when optional properties are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<HostProgressBlock>? = null

    /**
     * The capacity 39 is the exact length of the text: 21 for the prefix, 17 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HostProgressBlock").append(')')
    }

    override fun fromJson(reader: JsonReader): HostProgressBlock {
        var title: String? = null
        var subtitle: String? = null
        var cta: Cta? = null
        var statsBlock: HostStatsBlock? = null
        var bonus: List<HostBonus>? = null
        // Starts with every bit set. Bits 2, 3 and 4 are cleared when cta, statsBlock and bonus
        // are read, so a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null title fails here at once, while an absent title fails later as a
                    // missing property.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                        "subtitle", reader)
                }
                2 -> {
                    cta = nullableCtaAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed as read and
                    // not replaced by the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    statsBlock = nullableHostStatsBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    bonus = nullableListOfHostBonusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 2, 3 and 4 (0x1C) cleared, meaning all three optional keys
        // were present.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            return HostProgressBlock(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                cta = cta,
                statsBlock = statsBlock,
                bonus = bonus
            )
        } else {
            // The defaults constructor takes the five values, the mask and a marker, and each set
            // bit selects that position's declared default. For example, if only cta is present
            // the mask is 0xFFFFFFFB, so statsBlock and bonus fall back to null.
            val localConstructor: Constructor<HostProgressBlock> = this.constructorRef ?:
                    HostProgressBlock::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Cta::class.java, HostStatsBlock::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                cta,
                statsBlock,
                bonus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HostProgressBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("cta")
        nullableCtaAdapter.toJson(writer, value.cta)
        writer.name("statsBlock")
        nullableHostStatsBlockAdapter.toJson(writer, value.statsBlock)
        writer.name("bonus")
        nullableListOfHostBonusAdapter.toJson(writer, value.bonus)
        writer.endObject()
    }
}
