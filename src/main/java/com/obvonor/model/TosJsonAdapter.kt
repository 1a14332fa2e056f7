/*
 * Reads and writes Tos objects as JSON through Moshi, mapping the wire names key, name, text and
 * accepted onto the properties type, label, description and isAccepted, with version and url kept
 * as is. fromJson matches each name against the options table and hands each value to a per-type
 * adapter held in a field. It then builds the Tos through its primary constructor when accepted
 * was read, or otherwise through a defaults constructor that it looks up by reflection and caches
 * across calls. toJson writes the same six names in a fixed order and rejects a null Tos.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("warnings")
class TosJsonAdapter(moshi: Moshi) : JsonAdapter<Tos>() {

    /**
     * Order matters: selectName returns the position in this list, so the when branches in
     * fromJson depend on key being 0 through accepted being 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "name",
        "version",
        "url",
        "text",
        "accepted"
    )

    /**
     * The last argument is the name Moshi puts in its error messages; each adapter is resolved
     * once per TosJsonAdapter instance.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isAccepted")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    private val tosTypeAdapter =
        moshi.adapter<TosType>(TosType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Tos>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Tos"})"

    override fun fromJson(reader: JsonReader): Tos {

        // Bit mask of constructor defaults; -33 clears the bit of "accepted" once it has been read
        var accepted: Boolean? = null
        var type: TosType? = null
        // -1 sets every bit; only bit 5 (value 32, the sixth constructor parameter) is ever
        // cleared, giving -33.
        var mask1 = -1
        var name: String? = null
        var version: String? = null
        var url: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = tosTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while an absent field
                    // is caught only after endObject.
                    if (type == null) throw Util.unexpectedNull("type", "key", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("label", "name", reader)
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) throw Util.unexpectedNull("version", "version", reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) throw Util.unexpectedNull("url", "url", reader)
                }
                4 -> {
                    // Text may be null or absent; no mask bit is cleared for it, so bit 4 stays
                    // set.
                    text = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    accepted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = -33
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Accepted was present, so the primary constructor is called directly, with text passed as
        // null when it was absent.
        if (mask1 == -33) {
            if (type == null) throw Util.missingProperty("type", "key", reader)
            if (name == null) throw Util.missingProperty("label", "name", reader)
            if (version == null) throw Util.missingProperty("version", "version", reader)
            if (url == null) throw Util.missingProperty("url", "url", reader)
            return Tos(type, name, version, url, text, accepted)

        } else {
            // The lookup runs once and is cached in the volatile field; two threads racing on
            // first use may each look it up, and the last write stays.
            var constructor = constructorRef
            if (constructor == null) {
                constructor =
                    Tos::class.java.getDeclaredConstructor(
                        TosType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = constructor
            }
            var key = type
            if (key == null) throw Util.missingProperty("type", "key", reader)
            var labelName = name
            if (labelName == null) throw Util.missingProperty("label", "name", reader)
            var versionString = version
            if (versionString == null) throw Util.missingProperty("version", "version", reader)
            val urlString = url
            if (urlString == null) throw Util.missingProperty("url", "url", reader)
            // The trailing Int is the mask telling the defaults constructor which parameters to
            // replace with their declared defaults, e.g. -1 when accepted was never read; null
            // fills the marker slot.
            return constructor.newInstance(
                key,
                labelName,
                versionString,
                urlString,
                text,
                accepted,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six names, including text and accepted as JSON null when unset.
        writer.beginObject()
        writer.name("key")
        tosTypeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.label)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("accepted")
        nullableBooleanAdapter.toJson(writer, value_.isAccepted)
        writer.endObject()
    }
}
