/*
 * Converts HostStatsBlock to and from a JSON object with the keys title, cta and stats, handing
 * each value to an adapter taken from the Moshi instance at construction. fromJson accepts keys in
 * any order and records in a bitmask which optional keys appeared. It then calls the plain
 * constructor, or, if an optional key was absent, the Kotlin default-arguments constructor, which
 * is found by reflection and cached. toJson writes all three names in a fixed order.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HostStatsBlockJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HostStatsBlock>() {
    /**
     * The indices of these names match the when branches in fromJson, and selectName returns -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("title", "cta", "stats")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableCtaAdapter: JsonAdapter<Cta?> = moshi.adapter(Cta::class.java, emptySet(),
            "cta")

    private val listOfHostStatsAdapter: JsonAdapter<List<HostStats>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HostStats::class.java),
            emptySet(), "stats")

    /**
     * This is looked up on first need and then reused; concurrent first calls may each do the
     * lookup, and the field keeps the last write.
     */
    @Volatile
    private var constructorRef: Constructor<HostStatsBlock>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HostStatsBlock").append(')')
    }

    override fun fromJson(reader: JsonReader): HostStatsBlock {
        var title: String? = null
        var cta: Cta? = null
        var stats: List<HostStats>? = null
        // Every bit starts set; title clears bit 0 and cta clears bit 1, so a bit still set marks
        // a parameter whose default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cta = nullableCtaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // stats gets no mask bit because it is required: an explicit JSON null fails here,
                // and an absent key fails after the loop.
                2 -> stats = listOfHostStatsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stats", "stats", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of 0xfffffffc means both title and cta were read. If only title appeared, mask0
        // is 0xfffffffe, so the else branch runs and bit 1 makes cta take its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return HostStatsBlock(
                    title = title,
                    cta = cta,
                    stats = stats ?: throw Util.missingProperty("stats", "stats", reader)
            )
        } else {
            val localConstructor = constructorRef ?: HostStatsBlock::class.java.getDeclaredConstructor(String::class.java,
                    Cta::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    title,
                    cta,
                    stats ?: throw Util.missingProperty("stats", "stats", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HostStatsBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("cta")
        nullableCtaAdapter.toJson(writer, value_.cta)
        writer.name("stats")
        listOfHostStatsAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
