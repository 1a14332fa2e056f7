/*
 * Defines the user profile model decoded by Moshi, together with extension functions that decide
 * from its nested fields whether onboarding steps remain. It also converts a user into a Sendbird
 * `UserInfo` and a flat `JSONObject` of tags. Most extensions accept a nullable receiver and treat
 * a null user as needing nothing. `needsPrivacyPolicies` is the exception: it returns true for a
 * null user.
 */
package com.obvonor.model

import com.sendbird.uikit.interfaces.UserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val avatar: String? = null,
    val email: String?,
    val name: String? = null,
    val surname: String? = null,
    val suggested_already_seen: Boolean = false,
    val status: UserStatus? = null,
    val gender: Gender? = null,
    val phone: String? = null,
    val birthdate: Date? = null,
    val providers: List<String>? = null,
    val languages: List<String>? = null,
    val location: ProfileUserLocation? = null,
    var chat_id: String? = null,
    val preferences: Preferences? = null,
    @Json(name = "freshchat_id") var freshchatId: String? = null,
    @Json(name = "freshchat_data") var freshchatData: FreshchatData? = null,
    override val currency: String? = null,
    @Json(name = "kyc_status") val mangopayKycStatus: MangopayKycStatus?
) : HasCurrency {
    /** Not part of the user JSON the app reads; stays null unless set. */
    var kpis: UserKpis? = null

    fun hasAgeAndGender(): Boolean = gender != null && birthdate != null

    val isHost: Boolean get() = status?.isHost() ?: false
    val isPartner: Boolean get() = status?.partner ?: false

    /**
     * Both verification entries must be non-null; a missing `preferences` or `verification` yields
     * false.
     */
    fun hasProfileValidated(): Boolean =
        preferences?.verification?.phone != null
                && preferences?.verification?.full_name != null

    val isCrewCreator: Boolean get() = status?.crew_creator ?: false

    /**
     * Elvis binds tighter than `||`, so each flag defaults to false on its own. The result is true
     * when any of the three flags is true.
     */
    fun isFreshChatEnabled(): Boolean = status?.superhost ?: false ||
            status?.expert_host ?: false ||
            status?.host ?: false
}

/**
 * A null user is never complete; each needs-check must report false.
 */
fun User?.isComplete() = this != null &&
        this.email != null && !this.needsProfiling() &&
        !this.needsNameOrSurname() && !this.needsPrivacyPolicies()

/**
 * Despite the name, a missing birthdate also counts.
 */
fun User?.needsNameOrSurname() = this != null && (this.name.isNullOrBlank() ||
        this.surname.isNullOrBlank() || this.birthdate == null)

fun User?.needsProfiling() = this != null && this.location.nullOrBlank()

fun User?.needsSuggested() =
    this != null && !this.suggested_already_seen

fun UserLocation?.nullOrBlank() = this == null || this.city.isNullOrBlank() ||
        this.country.isNullOrBlank()

fun ProfileUserLocation?.nullOrBlank() = this == null || this.city.isNullOrBlank() ||
        this.country.isNullOrBlank()

/**
 * The safe calls make a null user or null preferences return true. In the second operand,
 * `preferences` and `policies` are already known non-null.
 */
fun User?.needsPrivacyPolicies() = this?.preferences?.policies?.marketing == null ||
        this.preferences.policies.profiling == null

fun User.toSendbirdUserInfo() = object: UserInfo {
    // Throws if `chat_id` is still null when Sendbird asks for the id, so it must be set
    // beforehand.
    override fun getUserId() = this@toSendbirdUserInfo.chat_id!!

    override fun getNickname(): String? = null

    override fun getProfileUrl(): String? = null
}

/**
 * A null part is rendered as the text "null" by the string template.
 */
fun User.fullName(): String = "${this.name} ${this.surname}"

fun User.toOneSignalTags() =
    JSONObject().apply {
        put("gender", gender?.value)
        put("name", name)
        put("surname", surname)
        put("host", status?.host == true)
        put("superhost", status?.superhost == true)
        put("ambassador", status?.ambassador == true)
        put("city", location?.city)
        put("country", location?.country)
        put("coordinates.latitude", location?.coordinates?.latitude)
        put("coordinates.longitude", location?.coordinates?.longitude)
    }
