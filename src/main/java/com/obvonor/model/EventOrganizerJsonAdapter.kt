/*
 * Converts between a JSON object and EventOrganizer using Moshi. fromJson walks the object's keys
 * and matches each one against the options table. It passes the value to a delegate adapter built
 * once in the constructor and holds the result in a local. Once the object closes, it builds the
 * EventOrganizer and throws for any required field that was never seen. toJson writes all eight
 * keys in one fixed order, and location is the only field that may be null or absent.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventOrganizerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventOrganizer>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; reordering one without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "display_name",
        "avatar",
        "description",
        "rating",
        "location",
        "following",
        "status"
    )

    /**
     * Shared by id, display_name, avatar and description, although it is requested under the name
     * "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val organizerRatingAdapter: JsonAdapter<OrganizerRating> = moshi.adapter(
        OrganizerRating::class.java,
        emptySet(),
        "rating"
    )

    /**
     * Its result type is nullable and branch 5 stores it without a null check, which is what lets
     * location be null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "location"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "following"
    )

    private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(
        UserStatus::class.java,
        emptySet(),
        "status"
    )

    /**
     * 36 is the label's exact length: 20 + 1 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("EventOrganizer").append(')')
    }

    override fun fromJson(reader: JsonReader): EventOrganizer {
        // A null local means the key has not been seen yet; a key repeated in the input overwrites
        // its earlier value.
        var id: String? = null
        var displayName: String? = null
        var avatar: String? = null
        var description: String? = null
        var rating: OrganizerRating? = null
        var location: Map<String, Any>? = null
        var following: Boolean? = null
        var status: UserStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a null value fails here via unexpectedNull; a key that
                    // never appears is only caught after the loop, by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("display_name", "display_name", reader)
                }
                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    rating = organizerRatingAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rating", "rating", reader)
                }
                // An explicit null and an absent key both leave location null.
                5 -> location = nullableMapOfStringAnyAdapter.fromJson(reader)
                6 -> {
                    following = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("following", "following", reader)
                }
                7 -> {
                    status = userStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their whole value, nested objects included, so
                    // extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with every key except status passes through the loop, then
        // missingProperty("status") throws here and no EventOrganizer is returned.
        return EventOrganizer(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            display_name = displayName ?: throw Util.missingProperty("display_name",
                "display_name", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            location = location,
            following = following ?: throw Util.missingProperty("following", "following", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventOrganizer?) {
        // Null is refused; writing null needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.display_name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("rating")
        organizerRatingAdapter.toJson(writer, value_.rating)
        writer.name("location")
        // How a null location appears in the output depends on the delegate and the writer's null
        // settings.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.location)
        writer.name("following")
        booleanAdapter.toJson(writer, value_.following)
        writer.name("status")
        userStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
