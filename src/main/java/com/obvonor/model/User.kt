package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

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

    fun hasAgeAndGender(): Boolean = gender != null && birthdate != null

    /**
     * A null status counts as false here, as in isPartner and isCrewCreator.
     */
    val isHost: Boolean get() = status?.isHost ?: false
    val isPartner: Boolean get() = status?.partner ?: false

    /**
     * Needs both the phone and the full_name verification entries; a null preferences or
     * verification gives false.
     */
    fun hasProfileValidated(): Boolean =
        preferences?.verification?.phone != null
                && preferences?.verification?.full_name != null

    val isCrewCreator: Boolean get() = status?.crew_creator ?: false

    /**
     * Elvis binds tighter than ||, so any one of the three flags being true is enough; a null
     * status gives false.
     */
    fun isFreshChatEnabled(): Boolean = status?.superhost ?: false ||
            status?.expert_host ?: false ||
            status?.host ?: false
}
