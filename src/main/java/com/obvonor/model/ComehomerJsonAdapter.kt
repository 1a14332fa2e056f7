/*
 * Converts Comehomer objects to and from JSON objects with Moshi, mapping twelve snake_case keys
 * onto constructor parameters. fromJson reads keys in any order into local variables, each decoded
 * by a per-type adapter obtained once from the Moshi instance. It then builds the object through a
 * reflective constructor that also takes a default-value bitmask, and it caches that constructor
 * in a shared field. toJson writes the same twelve keys back in a fixed order. Reading rejects
 * explicit nulls and absence for every key except rating and chat_id.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ComehomerJsonAdapter(moshi: Moshi) : JsonAdapter<Comehomer>() {

    @Volatile
    private var constructorRef: Constructor<Comehomer>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this same order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "display_name", "status", "description", "languages", "location", "kpis", "attributes", "rating", "created_at", "chat_id")
    /**
     * One adapter serves all four non-null string keys: id, avatar, display_name and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "id")
    private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter<UserStatus>(UserStatus::class.java, setOf(), "status")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "languages")
    private val userLocationAdapter: JsonAdapter<ProfileUserLocation> = moshi.adapter<ProfileUserLocation>(ProfileUserLocation::class.java, setOf(), "location")
    private val comehomerKpisAdapter: JsonAdapter<ComehomerKpis> = moshi.adapter<ComehomerKpis>(ComehomerKpis::class.java, setOf(), "kpis")
    private val comehomerAttributesAdapter: JsonAdapter<ComehomerAttributes> = moshi.adapter<ComehomerAttributes>(ComehomerAttributes::class.java, setOf(), "attributes")
    /**
     * Typed as nullable because rating may be null in the built object, unlike the other
     * class-typed keys.
     */
    private val nullableOrganizerRatingAdapter: JsonAdapter<OrganizerRating?> = moshi.adapter<OrganizerRating?>(OrganizerRating::class.java, setOf(), "rating")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, setOf(), "created_at")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "chat_id")

    override fun toString(): String = "GeneratedJsonAdapter(Comehomer)"

    override fun fromJson(reader: JsonReader): Comehomer {
        var id: String? = null
        var avatar: String? = null
        var displayName: String? = null
        var status: UserStatus? = null
        var description: String? = null
        var languages: List<String>? = null
        var location: ProfileUserLocation? = null
        var kpis: ComehomerKpis? = null
        var attributes: ComehomerAttributes? = null
        var rating: OrganizerRating? = null
        var createdAt: Date? = null
        var chatId: String? = null
        // Set bits mark parameters that fall back to their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1. If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with the key name, before
                // the missing-key checks after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name", "display_name", reader)
                3 -> status = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> languages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages", "languages", reader)
                6 -> location = userLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                7 -> kpis = comehomerKpisAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpis", "kpis", reader)
                8 -> attributes = comehomerAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                // rating accepts null, so a null or absent value reaches the constructor as null.
                9 -> rating = nullableOrganizerRatingAdapter.fromJson(reader)
                10 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                11 -> {
                    chatId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 11 (value 2048), the position of chat_id among the constructor
                    // parameters, makes the constructor use the value read, even null, instead of
                    // its default; starting from -1 this gives 0xfffff7ff, which is -2049. If the
                    // key never appears, the bit stays set and the default applies.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // discards its whole value, nested objects or arrays included, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing-key check runs.
        reader.endObject()
        // The parameter list matches the extra constructor Kotlin adds for classes with default
        // parameter values: the twelve properties, then an Int bitmask and a
        // DefaultConstructorMarker.
        val localConstructor: Constructor<Comehomer> = this.constructorRef ?: Comehomer::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            UserStatus::class.java,
            String::class.java,
            List::class.java,
            ProfileUserLocation::class.java,
            ComehomerKpis::class.java,
            ComehomerAttributes::class.java,
            OrganizerRating::class.java,
            Date::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Each required value is checked here, so a key absent from the JSON throws a
        // missing-property error naming it. The final null fills the marker slot, which only
        // distinguishes this constructor from the others.
        val instance = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            displayName ?: throw Util.missingProperty("display_name", "display_name", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            languages ?: throw Util.missingProperty("languages", "languages", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            kpis ?: throw Util.missingProperty("kpis", "kpis", reader),
            attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            rating,
            createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            chatId,
            mask0,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Comehomer?) {
        if (value == null) {
            // A null Comehomer is refused here; writing JSON null is left to a wrapping adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the order of the options list, and each value goes through the same adapter
        // that reads it, so both directions share one encoding per key.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.display_name)
        writer.name("status")
        userStatusAdapter.toJson(writer, value.status)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("languages")
        listOfStringAdapter.toJson(writer, value.languages)
        writer.name("location")
        userLocationAdapter.toJson(writer, value.location)
        writer.name("kpis")
        comehomerKpisAdapter.toJson(writer, value.kpis)
        writer.name("attributes")
        comehomerAttributesAdapter.toJson(writer, value.attributes)
        // rating and chat_id are passed on even when null; whether the key is then written with
        // null depends on the writer's serializeNulls setting.
        writer.name("rating")
        nullableOrganizerRatingAdapter.toJson(writer, value.rating)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("chat_id")
        nullableStringAdapter.toJson(writer, value.chat_id)
        writer.endObject()
    }
}
