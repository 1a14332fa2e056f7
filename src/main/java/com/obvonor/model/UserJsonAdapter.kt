/*
 * Reads and writes User as a JSON object with nineteen keys, sharing one Moshi adapter per value
 * type across properties. fromJson walks the object once, storing each recognized value in a local
 * and clearing a bit in an int mask for each key whose property takes a declared default. When all
 * of those keys were seen, it calls User's constructor directly. Otherwise it passes the mask to
 * the default-argument constructor, found by reflection and cached in constructorRef, so absent
 * keys get their defaults. toJson writes all nineteen keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

/**
 * A `JsonAdapter` for [User] with the following constructor properties:
 *
 * - [id: String][User.id]
 * - [avatar: String?][User.avatar]
 * - [email: String?][User.email]
 * - [name: String?][User.name]
 * - [surname: String?][User.surname]
 * - [suggested_already_seen: Boolean][User.suggested_already_seen]
 * - [status: UserStatus?][User.status]
 * - [gender: Gender?][User.gender]
 * - [phone: String?][User.phone]
 * - [birthdate: Date?][User.birthdate]
 * - [providers: List<String>?][User.providers]
 * - [languages: List<String>?][User.languages]
 * - [location: ProfileUserLocation?][User.location]
 * - [chat_id: String?][User.chat_id]
 * - [preferences: Preferences?][User.preferences]
 * - [freshchatId: String?][User.freshchatId]
 * - [freshchatData: FreshchatData?][User.freshchatData]
 * - [currency: String?][User.currency]
 * - [mangopayKycStatus: MangopayKycStatus?][User.mangopayKycStatus]
 *
 * The generated adapter prints like "GeneratedJsonAdapter(User)".
 */
@Suppress("unused")
class UserJsonAdapter(
        moshi: Moshi
) : JsonAdapter<User>()  {
    /**
     * Position in this table is both the index selectName returns and the mask bit number, and it
     * matches constructor parameter order; some JSON keys differ from property names, e.g. chat_id
     * fills chatId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "email", "name",
            "surname", "suggested_already_seen", "status", "gender", "phone", "birthdate",
            "providers", "languages", "location", "chat_id", "preferences", "freshchat_id",
            "freshchat_data", "currency", "kyc_status")

    /**
     * Non-null string adapter, used only for id; the nullable adapter below covers every other
     * string key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    /**
     * Shared by avatar, email, name, surname, phone, chat_id, freshchat_id and currency; a JSON
     * null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatar")
    /**
     * Primitive boolean adapter; a JSON null it returns as null becomes an unexpectedNull error in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "suggested_already_seen")
    private val nullableUserStatusAdapter: JsonAdapter<UserStatus?> =
            moshi.adapter(UserStatus::class.java, emptySet(), "status")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "birthdate")
    /**
     * Built once for List<String> and reused for both providers and languages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "providers")
    private val nullableProfileUserLocationAdapter: JsonAdapter<ProfileUserLocation?> =
            moshi.adapter(ProfileUserLocation::class.java, emptySet(), "location")
    private val nullablePreferencesAdapter: JsonAdapter<Preferences?> =
            moshi.adapter(Preferences::class.java, emptySet(), "preferences")
    private val nullableFreshchatDataAdapter: JsonAdapter<FreshchatData?> =
            moshi.adapter(FreshchatData::class.java, emptySet(), "freshchatData")
    private val nullableMangopayKycStatusAdapter: JsonAdapter<MangopayKycStatus?> =
            moshi.adapter(MangopayKycStatus::class.java, emptySet(), "mangopayKycStatus")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    // The generated toString is always: "GeneratedJsonAdapter(<Type Name>)",
    // where "<Type Name>" is the name of the adapted class, in this instance: User
    override fun toString(): String = buildString(26) {
        // The builder capacity 26 is the exact length of GeneratedJsonAdapter(User).
        append("GeneratedJsonAdapter(").append("User)")
    }
    @Throws(IOException::class)
    override fun fromJson(
            reader: JsonReader
    ): User {
        // A local left null means its key was absent or carried JSON null, which only causes an
        // error for id.
        var id: String? = null
        var avatar: String? = null
        var email: String? = null
        var name: String? = null
        var surname: String? = null
        // Starting at false rather than null lets the fast path use !! and gives the reflective
        // path a value for the primitive parameter when bit 0x20 stays set.
        var suggestedAlreadySeen: Boolean? = false
        var status: UserStatus? = null
        var gender: Gender? = null
        var phone: String? = null
        var birthdate: Date? = null
        var providers: List<String>? = null
        var languages: List<String>? = null
        var location: ProfileUserLocation? = null
        var chatId: String? = null
        var preferences: Preferences? = null
        var freshchatId: String? = null
        var freshchatData: FreshchatData? = null
        var currency: String? = null
        var mangopayKycStatus: MangopayKycStatus? = null

        // All 32 bits start set, and each branch that handles a defaulted key clears bit 1 shl
        // index; a bit still set later tells the default-argument constructor to use that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 if it is not in the
            // table; a repeated key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                // A JSON null for id fails here, while an absent id only fails after the object is
                // closed.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                     // Clearing bit 1 (0x2) records that avatar was present even if its value was
                     // null, so an explicit null is kept instead of the default.
                     mask = mask and 2.inv()
                }
                // email never touches mask, so its presence does not affect which constructor path
                // is taken.
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                     mask = mask and 8.inv()
                }
                4 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                     mask = mask and 0x10.inv()
                }
                5 -> {
                    // A JSON null for this primitive is rejected rather than stored.
                    suggestedAlreadySeen = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("suggested_already_seen",
                            "suggested_already_seen", reader)
                     mask = mask and 0x20.inv()
                }
                6 -> {
                    status = nullableUserStatusAdapter.fromJson(reader)
                     mask = mask and 0x40.inv()
                }
                7 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                     mask = mask and 0x80.inv()
                }
                8 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                     mask = mask and 0x100.inv()
                }
                9 -> {
                    birthdate = nullableDateAdapter.fromJson(reader)
                     mask = mask and 0x200.inv()
                }
                10 -> {
                    providers = nullableListOfStringAdapter.fromJson(reader)
                     mask = mask and 0x400.inv()
                }
                11 -> {
                    languages = nullableListOfStringAdapter.fromJson(reader)
                     mask = mask and 0x800.inv()
                }
                12 -> {
                    location = nullableProfileUserLocationAdapter.fromJson(reader)
                     mask = mask and 0x1000.inv()
                }
                13 -> {
                    chatId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    preferences = nullablePreferencesAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    freshchatId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    freshchatData = nullableFreshchatDataAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                // Like email, kyc_status leaves mask unchanged.
                18 -> mangopayKycStatus = nullableMangopayKycStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key is still unread after selectName returns -1, so skipName drops it
                    // and skipValue discards the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        // The missing-id check runs after this on both constructor paths.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used.
        if (mask == 0x3fffa.inv()) {
            // Reached only when mask equals the complement of 0x3fffa, covering bits 1 and 3
            // through 17, so all sixteen mask-clearing keys were seen. For example, a body lacking
            // only avatar keeps bit 0x2 set and takes the reflective branch.
            return User(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    avatar = avatar,
                    email = email,
                    name = name,
                    surname = surname,
                    suggested_already_seen = suggestedAlreadySeen!!,
                    status = status,
                    gender = gender,
                    phone = phone,
                    birthdate = birthdate,
                    providers = providers,
                    languages = languages,
                    location = location,
                    chat_id = chatId,
                    preferences = preferences,
                    freshchatId = freshchatId,
                    freshchatData = freshchatData,
                    currency = currency,
                    mangopayKycStatus = mangopayKycStatus
            )
        } else {
            // The looked-up signature is the nineteen properties in table order, then the int mask
            // and a DefaultConstructorMarker, matching Kotlin's default-argument constructor.
            val constructorRef = this.constructorRef ?:
                User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, UserStatus::class.java,
                            Gender::class.java, String::class.java, Date::class.java,
                            List::class.java, List::class.java, ProfileUserLocation::class.java,
                        String::class.java, Preferences::class.java, String::class.java,
                        FreshchatData::class.java, String::class.java, MangopayKycStatus::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Absent keys pass their initial null or false; the constructor replaces them with
            // defaults wherever the matching mask bit is set, and the trailing null fills the
            // marker parameter.
            return constructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    avatar,
                    email,
                    name,
                    surname,
                    suggestedAlreadySeen,
                    status,
                    gender,
                    phone,
                    birthdate,
                    providers,
                    languages,
                    location,
                    chatId,
                    preferences,
                    freshchatId,
                    freshchatData,
                    currency,
                    mangopayKycStatus,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value:  User?) {
        // A null User is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in table order, null-valued ones included; whether
        // those null entries appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("suggested_already_seen")
        booleanAdapter.toJson(writer, value.suggested_already_seen)
        writer.name("status")
        nullableUserStatusAdapter.toJson(writer, value.status)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("birthdate")
        nullableDateAdapter.toJson(writer, value.birthdate)
        writer.name("providers")
        nullableListOfStringAdapter.toJson(writer, value.providers)
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value.languages)
        writer.name("location")
        nullableProfileUserLocationAdapter.toJson(writer, value.location)
        writer.name("chat_id")
        nullableStringAdapter.toJson(writer, value.chat_id)
        writer.name("preferences")
        nullablePreferencesAdapter.toJson(writer, value.preferences)
        // The keys written here must stay equal to the option table's entries, since several
        // differ from their property names.
        writer.name("freshchat_id")
        nullableStringAdapter.toJson(writer, value.freshchatId)
        writer.name("freshchat_data")
        nullableFreshchatDataAdapter.toJson(writer, value.freshchatData)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("kyc_status")
        nullableMangopayKycStatusAdapter.toJson(writer, value.mangopayKycStatus)
        writer.endObject()
    }
}
