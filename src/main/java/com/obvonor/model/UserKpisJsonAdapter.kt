/*
 * Converts UserKpis to and from a JSON object with five integer fields. fromJson reads names in
 * any order and skips unknown ones. It records in a bit mask which fields it saw. With all five
 * present it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor through reflection, so missing fields take the declared defaults of UserKpis. toJson
 * writes all five fields in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserKpisJsonAdapter(moshi: Moshi) : JsonAdapter<UserKpis>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followed",
            "followers", "events", "matches", "pending_reviews")

    /**
     * One Int adapter serves all five fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "followed")

    @Volatile
    private var constructorRef: Constructor<UserKpis>? = null

    override fun fromJson(reader: JsonReader): UserKpis {
        // These zeros are placeholders only: a field absent from the JSON keeps its mask bit set,
        // so the constructor ignores the value passed and applies the default instead.
        var followed: Int? = 0
        var followers: Int? = 0
        var events: Int? = 0
        var matches: Int? = 0
        var pending_reviews: Int? = 0
        // All 32 bits start set, and each field read clears its own bit, from followed at bit 0 to
        // pending_reviews at bit 4, so a bit still set means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected by throwing the exception that
                    // Util.unexpectedNull builds, which names the field and the reader path.
                    followed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followed",
                        "followed", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    followers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers",
                        "followers", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    events = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "events", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    matches = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches",
                        "matches", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    pending_reviews = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pending_reviews", "pending_reviews",
                                    reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()

        // All five fields present: call the primary constructor directly.
        return if (mask0 == 0xffffffe0.toInt()) {
            UserKpis(
                    followed = followed as Int,
                    followers = followers as Int,
                    events = events as Int,
                    matches = matches as Int,
                    pending_reviews = pending_reviews as Int
            )
        } else {
            // Example: {"followed":3,"events":1} clears bits 0 and 2, giving 0xfffffffa rather
            // than 0xffffffe0, so this path runs and followers, matches and pending_reviews take
            // their defaults. The signature looked up is five ints, then the int mask, then the
            // marker type.
            val localConstructor: Constructor<UserKpis> = this.constructorRef ?:
            UserKpis::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                    followed ,
                    followers ,
                    events ,
                    matches ,
                    pending_reviews ,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserKpis?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("followed")
        intAdapter.toJson(writer, value_.followed)
        writer.name("followers")
        intAdapter.toJson(writer, value_.followers)
        writer.name("events")
        intAdapter.toJson(writer, value_.events)
        writer.name("matches")
        intAdapter.toJson(writer, value_.matches)
        writer.name("pending_reviews")
        intAdapter.toJson(writer, value_.pending_reviews)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is exactly the length of "GeneratedJsonAdapter(UserKpis)".
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("UserKpis").append(')')
        }
    }
}
