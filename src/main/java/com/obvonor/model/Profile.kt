/*
 * Holds a user's profile as Moshi decodes it from JSON, with defaults filling the keys the payload
 * leaves out. The helper predicates turn nullable fields such as status, gender, birthdate and the
 * verification preferences into plain Booleans. toUser copies a subset of the fields into a User.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Profile(
    val id: String,
    val avatar: String? = null,
    val email: String?,
    val name: String? = null,
    val surname: String? = null,
    val phone: String? = null,
    val code: String? = null,
    val status: UserStatus? = null,
    val description: String? = null,
    val gender: Gender? = null,
    val birthdate: Date? = null,
    val providers: List<String>? = null,
    val languages: List<String>? = null,
    val location: ProfileUserLocation? = null,
    val credits: UserCredits = UserCredits(0f, 0f),
    override val currency: String? = null,
    val rating: OrganizerRating? = null,
    var kpis: UserKpis? = null,
    val preferences: Preferences? = null,
    val created_at: Date? = Date(),
    var payout: PayoutData? = null,
    var freshchat_id: String? = null,
    @Json(name = "freshchat_data")
    var freshchatData: FreshchatData? = null,
    val billing: BillingData? = null,
    val suggested_already_seen: Boolean = false,
    var chat_id: String? = null,
    @Json(name = "kyc_status")
    val mangopayKycStatus: MangopayKycStatus?,
    val gallery: List<ProfileGalleryItem> = emptyList(),
) : HasCurrency {
    /**
     * Both values must be set, so a profile with only a gender returns false.
     */
    fun hasAgeAndGender(): Boolean {
        return gender != null && birthdate != null
    }

    /**
     * A null status counts as not a host, because `== true` maps null to false.
     */
    fun isHost(): Boolean {
        return status?.isHost() == true
    }

    /**
     * This is wider than isHost: a status whose superhost flag is true also passes.
     */
    fun isHostType(): Boolean {
        return isHost() || status?.superhost == true
    }

    /**
     * A missing preferences or verification object falls through the elvis to false. Otherwise
     * both phone and full_name must be non-null.
     */
    fun hasProfileValidated(): Boolean {
        return preferences?.verification?.let { verification ->
            verification.phone != null && verification.full_name != null
        } ?: false
    }

    /**
     * Only the listed fields carry over. code, description, credits, rating, kpis, created_at,
     * payout, billing and gallery are dropped, and freshchat_id becomes freshchatId.
     */
    fun toUser(): User {
        return User(
            id = id,
            avatar = avatar,
            email = email,
            name = name,
            surname = surname,
            suggested_already_seen = suggested_already_seen,
            status = status,
            gender = gender,
            phone = phone,
            birthdate = birthdate,
            providers = providers,
            languages = languages,
            location = location,
            chat_id = chat_id,
            preferences = preferences,
            freshchatId = freshchat_id,
            freshchatData = freshchatData,
            currency = currency,
            mangopayKycStatus = mangopayKycStatus
        )
    }
}
