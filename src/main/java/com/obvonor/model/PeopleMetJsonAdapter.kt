/*
 * Converts PeopleMet to and from a JSON object with the keys "experience" and "participants",
 * using nested adapters that the supplied Moshi instance resolves. Reading walks the object's
 * names once and records in a bit mask whether "participants" appeared. When it did, the primary
 * constructor is called. When it did not, the defaults constructor is looked up by reflection and
 * cached, so the empty-list default applies. Writing always emits both keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeopleMetJsonAdapter(moshi: Moshi) : JsonAdapter<PeopleMet>() {
    /**
     * Name order here sets the indices that selectName returns: 0 means experience and 1 means
     * participants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "experience",
        "participants"
    )

    private val experienceAdapter: JsonAdapter<Experience> =
        moshi.adapter(Experience::class.java, setOf(), "experience")

    private val listOfBaseComehomerAdapter: JsonAdapter<List<BaseComehomer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseComehomer::class.java), setOf(),
            "participants"
        )

    /**
     * The reflective lookup is cached after its first use, and volatile makes the cached reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PeopleMet>? = null

    override fun fromJson(reader: JsonReader): PeopleMet {
        var experience: Experience? = null
        var participants: List<BaseComehomer>? = null

        // Bit 1 cleared once "participants" has been read; otherwise the default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> experience = experienceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experience", "experience", reader)
                1 -> {
                    participants = listOfBaseComehomerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("participants", "participants", reader)
                    // -1 has every bit set, and -1 and -3 (binary ...11111101) clears only the
                    // value-2 bit, which leaves -3.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of exactly -3 means participants was read, so no default is needed and the plain
        // constructor is used. A null experience still fails here as a missing property.
        return if (mask0 == -3) {
            PeopleMet(
                experience = experience ?: throw Util.missingProperty(
                    "experience",
                    "experience",
                    reader
                ),
                participants = participants as List<BaseComehomer>
            )
        } else {
            // Reflection finds Kotlin's synthetic defaults constructor, which takes the two
            // fields, an int mask and a marker. If two threads race, each one may look it up once.
            val localConstructor = constructorRef ?: PeopleMet::class.java
                .getDeclaredConstructor(
                    Experience::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passing mask -1 tells the constructor that participants is unset, so it substitutes
            // listOf() and ignores the null that is passed. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                experience ?: throw Util.missingProperty("experience", "experience", reader),
                participants,
                mask0,
                null
            )
        }
    }

    /**
     * Serialization has no default-skipping, so an empty participants list is written as an empty
     * array.
     */
    override fun toJson(writer: JsonWriter, value: PeopleMet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("experience")
        experienceAdapter.toJson(writer, value.experience)
        writer.name("participants")
        listOfBaseComehomerAdapter.toJson(writer, value.participants)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(PeopleMet)") }
}
