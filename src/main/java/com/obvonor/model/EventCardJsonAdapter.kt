/*
 * Converts EventCard to and from a JSON object through Moshi, using adapters fetched once from the
 * Moshi instance at construction. fromJson matches each key against the options table and stores
 * each value in a local variable. It then checks that every required property arrived before
 * calling the EventCard constructor. toJson writes all fifteen keys in a fixed order under the
 * same JSON names, so its output reads back through fromJson. Two properties use other JSON names:
 * hosts is organizers and canFollow is like_enabled.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCard>() {
    /**
     * A key's position in this table is the index that the when branches in fromJson match on, so
     * adding or reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "line",
        "title", "subtitle", "caption", "heading", "cover", "organizers", "rating",
        "crew", "participant_friends", "followers", "following", "like_enabled", "badges")

    /**
     * Shared by the id and title keys, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventId")

    private val tagAdapter: JsonAdapter<Tag> = moshi.adapter(Tag::class.java, emptySet(), "line")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    private val nullableEventCardHeadingAdapter: JsonAdapter<EventCardHeading?> =
        moshi.adapter(EventCardHeading::class.java, emptySet(), "heading")

    private val eventCardCoverAdapter: JsonAdapter<EventCardCover> =
        moshi.adapter(EventCardCover::class.java, emptySet(), "cover")

    /**
     * Serves the required organizers key; participant_friends looks up the same EventCardUsers
     * type below under a nullable type, and only the null checks in fromJson treat the two
     * differently.
     */
    private val eventCardUsersAdapter: JsonAdapter<EventCardUsers> =
        moshi.adapter(EventCardUsers::class.java, emptySet(), "hosts")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "rating")

    private val nullableCrewResponseBaseAdapter: JsonAdapter<CrewResponseBase?> =
        moshi.adapter(CrewResponseBase::class.java, emptySet(), "crew")

    private val nullableEventCardUsersAdapter: JsonAdapter<EventCardUsers?> =
        moshi.adapter(EventCardUsers::class.java, emptySet(), "participantFriends")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "followers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "following")

    /**
     * Badges arrive as a JSON array read into a List; the whole key may be absent or null.
     */
    private val nullableListOfEventCardBadgeAdapter: JsonAdapter<List<EventCardBadge>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventCardBadge::class.java),
            emptySet(), "badges")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventCard").append(')') }

    /**
     * Keys may come in any order, and a repeated key overwrites its earlier value, so the last
     * occurrence wins; for optional keys, a missing key and an explicit null give the same result.
     */
    override fun fromJson(reader: JsonReader): EventCard {
        var eventId: String? = null
        var line: Tag? = null
        var title: String? = null
        var subtitle: String? = null
        var caption: String? = null
        var heading: EventCardHeading? = null
        var cover: EventCardCover? = null
        var hosts: EventCardUsers? = null
        var rating: Float? = null
        var crew: CrewResponseBase? = null
        var participantFriends: EventCardUsers? = null
        var followers: Int? = null
        var following: Boolean? = null
        var canFollow: Boolean? = null
        var badges: List<EventCardBadge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including nested
                    // objects, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = this.stringAdapter.fromJson(reader)
                    // The adapter returns null for a JSON null, so a required key given as null
                    // fails here, during the loop, rather than in the missing-key checks.
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "id", reader)
                    }
                }
                1 -> {
                    line = this.tagAdapter.fromJson(reader)
                    if (line == null) {
                        throw Util.unexpectedNull("line", "line", reader)
                    }
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // Optional keys take null without a check, so a later null for the same key erases
                // an earlier value.
                3 -> subtitle = this.nullableStringAdapter.fromJson(reader)
                4 -> caption = this.nullableStringAdapter.fromJson(reader)
                5 -> heading = this.nullableEventCardHeadingAdapter.fromJson(reader)
                6 -> {
                    cover = this.eventCardCoverAdapter.fromJson(reader)
                    if (cover == null) {
                        throw Util.unexpectedNull("cover", "cover", reader)
                    }
                }
                7 -> {
                    hosts = this.eventCardUsersAdapter.fromJson(reader)
                    if (hosts == null) {
                        // The error names both the property and the JSON key, e.g. {"organizers":
                        // null} reports hosts together with organizers.
                        throw Util.unexpectedNull("hosts", "organizers", reader)
                    }
                }
                8 -> rating = this.nullableFloatAdapter.fromJson(reader)
                9 -> crew = this.nullableCrewResponseBaseAdapter.fromJson(reader)
                10 -> participantFriends =
                    this.nullableEventCardUsersAdapter.fromJson(reader)
                11 -> {
                    followers = this.intAdapter.fromJson(reader)
                    if (followers == null) {
                        throw Util.unexpectedNull("followers", "followers", reader)
                    }
                }
                12 -> {
                    following = this.booleanAdapter.fromJson(reader)
                    if (following == null) {
                        throw Util.unexpectedNull("following", "following", reader)
                    }
                }
                13 -> {
                    canFollow = this.booleanAdapter.fromJson(reader)
                    if (canFollow == null) {
                        throw Util.unexpectedNull("canFollow", "like_enabled", reader)
                    }
                }
                14 -> badges = this.nullableListOfEventCardBadgeAdapter.fromJson(reader)
            }
        }
        // The object is closed before validation, so a missing required key is reported only after
        // every key has been read.
        reader.endObject()

        // These checks run in declaration order and stop at the first gap: an object lacking both
        // id and cover reports only id.
        if (eventId == null) {
            throw Util.missingProperty("eventId", "id", reader)
        }
        if (line == null) {
            throw Util.missingProperty("line", "line", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (cover == null) {
            throw Util.missingProperty("cover", "cover", reader)
        }
        if (hosts == null) {
            throw Util.missingProperty("hosts", "organizers", reader)
        }
        if (followers == null) {
            throw Util.missingProperty("followers", "followers", reader)
        }
        if (following == null) {
            throw Util.missingProperty("following", "following", reader)
        }
        if (canFollow == null) {
            throw Util.missingProperty("canFollow", "like_enabled", reader)
        }

        // Optional values that never appeared pass through as null; the arguments are positional,
        // so their order must match the constructor's parameters.
        return EventCard(eventId, line, title, subtitle, caption, heading, cover, hosts,
            rating, crew, participantFriends, followers, following, canFollow, badges)
    }

    /**
     * Writes every key on every call, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: EventCard?) {
        // A null card throws here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.eventId)
        writer.name("line")
        this.tagAdapter.toJson(writer, value.line)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        // Nullable values reach the writer as null; whether the key still appears depends on the
        // writer's serializeNulls setting.
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value.caption)
        writer.name("heading")
        this.nullableEventCardHeadingAdapter.toJson(writer, value.heading)
        writer.name("cover")
        this.eventCardCoverAdapter.toJson(writer, value.cover)
        // hosts is written as organizers and canFollow as like_enabled, the same names fromJson
        // reads, so a written card parses back unchanged.
        writer.name("organizers")
        this.eventCardUsersAdapter.toJson(writer, value.hosts)
        writer.name("rating")
        this.nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("crew")
        this.nullableCrewResponseBaseAdapter.toJson(writer, value.crew)
        writer.name("participant_friends")
        this.nullableEventCardUsersAdapter.toJson(writer, value.participantFriends)
        writer.name("followers")
        this.intAdapter.toJson(writer, value.followers)
        writer.name("following")
        this.booleanAdapter.toJson(writer, value.following)
        writer.name("like_enabled")
        this.booleanAdapter.toJson(writer, value.canFollow)
        writer.name("badges")
        this.nullableListOfEventCardBadgeAdapter.toJson(writer, value.badges)
        writer.endObject()
    }
}
