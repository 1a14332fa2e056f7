/*
 * Converts Profile objects to and from JSON with Moshi, reading each recognised key through a
 * delegate adapter resolved once from the Moshi instance. fromJson matches keys by their position
 * in a fixed options table and holds values in locals. It also clears one bit of an int mask for
 * each optional property it sees. When every optional property was present it calls the Profile
 * constructor directly; otherwise it passes the mask to Kotlin's default-arguments constructor,
 * which it looks up by reflection and caches. toJson writes the properties back in a fixed order
 * under the same JSON names.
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

/**
 * The Moshi instance is used only to resolve the delegate adapters below when this adapter is
 * built, so a property type Moshi cannot handle fails here rather than during parsing.
 */
class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {

    /**
     * The position of each name in this list is the value selectName returns in fromJson, so the
     * order must stay aligned with the when branches. A few JSON keys differ from the locals they
     * fill, for instance kyc_status feeding mangopayKycStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "avatar", "email", "name", "surname", "phone", "code",
            "status", "description", "gender", "birthdate", "providers", "languages",
            "location", "credits", "currency", "rating", "kpis", "preferences",
            "created_at", "payout", "freshchat_id", "freshchat_data", "billing",
            "suggested_already_seen", "chat_id", "kyc_status", "gallery")

    /**
     * Non-null String delegate used only for id, so a JSON null for id reaches the unexpectedNull
     * throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * One nullable String delegate is shared by all ten optional text properties, from avatar and
     * email through currency and chat_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatar")

    private val nullableUserStatusAdapter: JsonAdapter<UserStatus?> = moshi.adapter(UserStatus::class.java,
            emptySet(), "status")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    /**
     * Shared by birthdate and created_at, so both dates are parsed and written in whatever Date
     * format the Moshi instance provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "birthdate")

    /**
     * Shared by providers and languages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "providers")

    private val nullableProfileUserLocationAdapter: JsonAdapter<ProfileUserLocation?> = moshi.adapter(ProfileUserLocation::class.java,
            emptySet(), "location")

    /**
     * Typed non-null: a JSON null for credits throws, while a missing credits key leaves mask bit
     * 14 set so Profile's default value applies.
     */
    private val userCreditsAdapter: JsonAdapter<UserCredits> = moshi.adapter(UserCredits::class.java,
            emptySet(), "credits")

    private val nullableOrganizerRatingAdapter: JsonAdapter<OrganizerRating?> = moshi.adapter(OrganizerRating::class.java,
            emptySet(), "rating")

    private val nullableUserKpisAdapter: JsonAdapter<UserKpis?> = moshi.adapter(UserKpis::class.java,
            emptySet(), "kpis")

    private val nullablePreferencesAdapter: JsonAdapter<Preferences?> = moshi.adapter(Preferences::class.java,
            emptySet(), "preferences")

    private val nullablePayoutDataAdapter: JsonAdapter<PayoutData?> = moshi.adapter(PayoutData::class.java,
            emptySet(), "payout")

    private val nullableFreshchatDataAdapter: JsonAdapter<FreshchatData?> = moshi.adapter(FreshchatData::class.java,
            emptySet(), "freshchatData")

    private val nullableBillingDataAdapter: JsonAdapter<BillingData?> = moshi.adapter(BillingData::class.java,
            emptySet(), "billing")

    /**
     * A JSON null for suggested_already_seen throws. A missing key leaves the local at false but
     * keeps bit 24 set, so the constructor default replaces that false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
            emptySet(), "suggested_already_seen")

    private val nullableMangopayKycStatusAdapter: JsonAdapter<MangopayKycStatus?> = moshi.adapter(MangopayKycStatus::class.java,
            emptySet(), "mangopayKycStatus")

    /**
     * As with credits, a JSON null throws, but a missing gallery key falls back to the constructor
     * default through mask bit 27.
     */
    private val listOfProfileGalleryItemAdapter: JsonAdapter<List<ProfileGalleryItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileGalleryItem::class.java),
            emptySet(), "gallery")

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"

    /**
     * Every local starts as null (or false), and each optional property read clears the mask bit
     * equal to its options index. For example, status at index 7 clears bit 7, worth 128, and
     * gallery at index 27 clears 134217728.
     */
    override fun fromJson(reader: JsonReader): Profile {
        var id: String? = null
        var avatar: String? = null
        var email: String? = null
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var code: String? = null
        var status: UserStatus? = null
        var description: String? = null
        var gender: Gender? = null
        var birthdate: Date? = null
        var providers: List<String>? = null
        var languages: List<String>? = null
        var location: ProfileUserLocation? = null
        var credits: UserCredits? = null
        var currency: String? = null
        var rating: OrganizerRating? = null
        var kpis: UserKpis? = null
        var preferences: Preferences? = null
        var created_at: Date? = null
        var payout: PayoutData? = null
        var freshchat_id: String? = null
        var freshchatData: FreshchatData? = null
        var billing: BillingData? = null
        var suggested_already_seen: Boolean = false
        var chat_id: String? = null
        var mangopayKycStatus: MangopayKycStatus? = null
        var gallery: List<ProfileGalleryItem>? = null
        // Starts with all 32 bits set. A bit still set at the end marks a parameter that should
        // take its default in Kotlin's synthetic default-arguments constructor.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // content included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // id has no mask bit. A JSON null throws here, and a missing id throws
                // missingProperty when the Profile is built.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    avatar = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // email, like the kyc_status value at index 26, clears no bit, so it is passed
                // exactly as read, or null when the key is missing.
                2 -> email = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    surname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    phone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    status = this.nullableUserStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    gender = this.nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    birthdate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    providers = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    languages = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    location = this.nullableProfileUserLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    credits = this.userCreditsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credits", "credits", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    rating = this.nullableOrganizerRatingAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    kpis = this.nullableUserKpisAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    preferences = this.nullablePreferencesAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    created_at = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    payout = this.nullablePayoutDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    freshchat_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    freshchatData = this.nullableFreshchatDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    billing = this.nullableBillingDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    suggested_already_seen = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("suggested_already_seen", "suggested_already_seen", reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    chat_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                // kyc_status has no mask bit, so a missing key simply leaves the local null.
                26 -> mangopayKycStatus = this.nullableMangopayKycStatusAdapter.fromJson(reader)
                27 -> {
                    gallery = this.listOfProfileGalleryItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gallery", "gallery", reader)
                    mask0 = mask0 and 134217728.inv()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing parse.
        reader.endObject()

        // 0xf4000005 has set only bits 0, 2 and 26 (id, email and the kyc_status value, which
        // never clear) plus unused bits 28 to 31. Equality therefore means every other property
        // appeared in the JSON. Example: a document missing only avatar keeps bit 1 set, so mask0
        // is 0xf4000007 and control falls through to the reflective path.
        if (mask0 == 0xf4000005.toInt()) {
            // On this path credits and gallery were both read through their throwing null checks,
            // so the casts to non-null types hold.
            return Profile(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    avatar,
                    email,
                    name,
                    surname,
                    phone,
                    code,
                    status,
                    description,
                    gender,
                    birthdate,
                    providers,
                    languages,
                    location,
                    credits as UserCredits,
                    currency,
                    rating,
                    kpis,
                    preferences,
                    created_at,
                    payout,
                    freshchat_id,
                    freshchatData,
                    billing,
                    suggested_already_seen,
                    chat_id,
                    mangopayKycStatus,
                    gallery as List<ProfileGalleryItem>
            )
        }

        // Reads the volatile field once into a local. On first use the constructor is looked up
        // and stored for later calls.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The parameter types follow Profile's properties in order and end with the Int mask
            // and the marker type that identify the synthetic default-arguments constructor.
            // List::class.java appears for all three lists because generic types are erased at
            // runtime.
            localConstructor = Profile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, UserStatus::class.java, String::class.java,
                    Gender::class.java, Date::class.java, List::class.java,
                    List::class.java, ProfileUserLocation::class.java, UserCredits::class.java,
                    String::class.java, OrganizerRating::class.java, UserKpis::class.java,
                    Preferences::class.java, Date::class.java, PayoutData::class.java,
                    String::class.java, FreshchatData::class.java, BillingData::class.java,
                    Boolean::class.java, String::class.java, MangopayKycStatus::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Missing properties are passed as their null or false placeholders, and mask0 tells the
        // constructor which of them to replace with defaults; the trailing null fills the marker
        // parameter. id is checked before the constructor runs, so a missing id still throws
        // missingProperty.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                avatar,
                email,
                name,
                surname,
                phone,
                code,
                status,
                description,
                gender,
                birthdate,
                providers,
                languages,
                location,
                credits,
                currency,
                rating,
                kpis,
                preferences,
                created_at,
                payout,
                freshchat_id,
                freshchatData,
                billing,
                suggested_already_seen,
                chat_id,
                mangopayKycStatus,
                gallery,
                mask0,
                null
        )
    }

    /**
     * Rejects a null Profile instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes each property in a fixed order under the same JSON names the options table reads,
        // including kyc_status. Whether null values are written or dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("avatar")
        this.nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        this.nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        this.nullableUserStatusAdapter.toJson(writer, value_.status)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("gender")
        this.nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("birthdate")
        this.nullableDateAdapter.toJson(writer, value_.birthdate)
        writer.name("providers")
        this.nullableListOfStringAdapter.toJson(writer, value_.providers)
        writer.name("languages")
        this.nullableListOfStringAdapter.toJson(writer, value_.languages)
        writer.name("location")
        this.nullableProfileUserLocationAdapter.toJson(writer, value_.location)
        writer.name("credits")
        this.userCreditsAdapter.toJson(writer, value_.credits)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("rating")
        this.nullableOrganizerRatingAdapter.toJson(writer, value_.rating)
        writer.name("kpis")
        this.nullableUserKpisAdapter.toJson(writer, value_.kpis)
        writer.name("preferences")
        this.nullablePreferencesAdapter.toJson(writer, value_.preferences)
        writer.name("created_at")
        this.nullableDateAdapter.toJson(writer, value_.created_at)
        writer.name("payout")
        this.nullablePayoutDataAdapter.toJson(writer, value_.payout)
        writer.name("freshchat_id")
        this.nullableStringAdapter.toJson(writer, value_.freshchat_id)
        writer.name("freshchat_data")
        this.nullableFreshchatDataAdapter.toJson(writer, value_.freshchatData)
        writer.name("billing")
        this.nullableBillingDataAdapter.toJson(writer, value_.billing)
        writer.name("suggested_already_seen")
        this.booleanAdapter.toJson(writer, value_.suggested_already_seen)
        writer.name("chat_id")
        this.nullableStringAdapter.toJson(writer, value_.chat_id)
        writer.name("kyc_status")
        this.nullableMangopayKycStatusAdapter.toJson(writer, value_.mangopayKycStatus)
        writer.name("gallery")
        this.listOfProfileGalleryItemAdapter.toJson(writer, value_.gallery)
        writer.endObject()
    }
}
