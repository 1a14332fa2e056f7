/*
 * Converts a CanNotifyResponse to and from a JSON object with three required boolean keys.
 * fromJson reads the keys in any order and skips unknown ones. It holds each value in a nullable
 * local and builds the response only after the object closes, so a missing key throws instead of
 * falling back to a default. toJson writes the keys in a fixed order. The same boolean adapter,
 * taken from the Moshi instance when the adapter is built, handles all three fields.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CanNotifyResponse]
 * */
public class CanNotifyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CanNotifyResponse>() {
    /**
     * selectName returns each name's position in this list (0, 1 or 2), and the when branches in
     * fromJson depend on that order. Reordering these names without changing the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("can_notify_event", "user_has_followers", "user_has_matches")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "can_notify_event")

    override fun toString(): String = "GeneratedJsonAdapter(CanNotifyResponse)"

    override fun fromJson(reader: JsonReader): CanNotifyResponse? {
        // A local that is still null after the loop means its key never appeared. For example,
        // {"can_notify_event":true,"user_has_followers":false} leaves user_has_matches null, and
        // the constructor call below then throws missingProperty.
        var can_notify_event: Boolean? = null
        var user_has_followers: Boolean? = null
        var user_has_matches: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, which is a different
                // error from an absent key. If a key repeats, the later value overwrites the
                // earlier one.
                0 -> can_notify_event = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("can_notify_event", "can_notify_event",
                            reader)
                1 -> user_has_followers = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_has_followers", "user_has_followers",
                            reader)
                2 -> user_has_matches = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_has_matches", "user_has_matches",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CanNotifyResponse(
                can_notify_event = can_notify_event ?: throw Util.missingProperty("can_notify_event",
                        "can_notify_event", reader),
                user_has_followers = user_has_followers ?: throw Util.missingProperty("user_has_followers",
                        "user_has_followers", reader),
                user_has_matches = user_has_matches ?: throw Util.missingProperty("user_has_matches",
                        "user_has_matches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CanNotifyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all three keys, in the same order as options.
        writer.beginObject()
        writer.name("can_notify_event")
        booleanAdapter.toJson(writer, value_.can_notify_event)
        writer.name("user_has_followers")
        booleanAdapter.toJson(writer, value_.user_has_followers)
        writer.name("user_has_matches")
        booleanAdapter.toJson(writer, value_.user_has_matches)
        writer.endObject()
    }
}
