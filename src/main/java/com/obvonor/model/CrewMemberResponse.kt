/*
 * Describes a crew member from the server, with its status kept as raw strings, and adds helpers
 * that interpret those strings. The helpers turn the strings into a role, one highest-ranked
 * Status and a string resource id for display. Parcel support writes id, display name, avatar and
 * the status list in one fixed order that the parcel constructor reads back.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import androidx.annotation.StringRes
import com.obvonor.R
import com.obvonor.model.crew.CrewRole

val CrewMemberResponse.isBanned: Boolean
    get() = status.contains(CrewMemberResponse.Status.BANNED.value)

val CrewMemberResponse.isMuted: Boolean
    get() = status.contains(CrewMemberResponse.Status.MUTED.value)

val CrewMemberResponse.Status.textInt
    /**
     * Only OWNER and ADMIN have a label; every other status yields null.
     */
    @StringRes get() = when(this) {
        CrewMemberResponse.Status.OWNER -> R.string.crew_list_members_owner
        CrewMemberResponse.Status.ADMIN -> R.string.crew_list_members_admin
        else -> null
    }

val CrewMemberResponse.role: CrewRole
    get() = if (status.contains(CrewMemberResponse.Status.OWNER.value)) {
        CrewRole.Owner
    } else if (status.contains(CrewMemberResponse.Status.ADMIN.value)) {
        CrewRole.Admin
    } else {
        CrewRole.Member
    }

/**
 * The list order sets priority, so ["muted", "admin"] gives ADMIN, and a list with none of these
 * strings gives null.
 */
val CrewMemberResponse.primaryStatus: CrewMemberResponse.Status?
    get() = listOf(
        CrewMemberResponse.Status.OWNER,
        CrewMemberResponse.Status.ADMIN,
        CrewMemberResponse.Status.MUTED,
        CrewMemberResponse.Status.BANNED,
    ).firstOrNull { status.contains(it.value) }

@StringRes
fun CrewMemberResponse.primaryStatusTextInt(): Int? = primaryStatus?.textInt

@JsonClass(generateAdapter = true)
data class CrewMemberResponse(
    val id: String,
    val display_name: String,
    val avatar: String,
    var status: List<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display_name)
        parcel.writeString(avatar)
        parcel.writeStringList(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrewMemberResponse> {
        override fun createFromParcel(parcel: Parcel): CrewMemberResponse {
            return CrewMemberResponse(parcel)
        }

        override fun newArray(size: Int): Array<CrewMemberResponse?> {
            return arrayOfNulls(size)
        }
    }

    enum class Status(val value: String) {
        MUTED("muted"),
        BANNED("banned"),
        ADMIN("admin"),
        NONE(""),
        OWNER("owner"),
    }

    /**
     * Unrecognised strings, including empty ones, become NONE rather than being dropped, so the
     * result keeps one entry per raw string in the same order.
     */
    val statusList: List<Status>
        get() = status.map {
            when (it) {
                Status.BANNED.value -> Status.BANNED
                Status.ADMIN.value -> Status.ADMIN
                Status.MUTED.value -> Status.MUTED
                Status.OWNER.value -> Status.OWNER
                else -> Status.NONE
            }
        }

}
