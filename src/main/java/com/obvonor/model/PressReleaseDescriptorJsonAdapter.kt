/*
 * Converts PressReleaseDescriptor to and from a JSON object with the keys title, message and cta.
 * fromJson walks the object once, matching each key against options to fill locals, then checks
 * that all three arrived before building the instance. toJson writes the keys back in a fixed
 * order. One string adapter serves both text fields, and cta is delegated to Moshi's adapter for
 * CTA.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PressReleaseDescriptorJsonAdapter(moshi: Moshi) : JsonAdapter<PressReleaseDescriptor>() {
    /**
     * Each name's position here is the index selectName returns, so reordering it must be mirrored
     * in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "message",
            "cta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val cTAAdapter: JsonAdapter<CTA> = moshi.adapter(CTA::class.java, emptySet(), "cta")

    override fun fromJson(reader: JsonReader): PressReleaseDescriptor {
        var title: String? = null
        var message: String? = null
        var cta: CTA? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the later value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null is rejected here rather than reaching the non-null constructor
                    // parameter.
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> {
                    cta = this.cTAAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta"
                            , reader)
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null; the first missing one, checked in title, message,
        // cta order, is reported.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        } else if (cta == null) {
            throw Util.missingProperty("cta", "cta", reader)
        } else {
            return PressReleaseDescriptor(title = title, message = message, cta = cta)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PressReleaseDescriptor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("cta")
        this.cTAAdapter.toJson(writer, value_.cta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PressReleaseDescriptor)"
    }
}
