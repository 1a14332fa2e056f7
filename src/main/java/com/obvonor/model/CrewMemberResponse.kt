package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewMemberResponse(
    val id: String,
    val display_name: String,
    val avatar: String,
    var status: List<String>
) : Parcelable {

    /**
     * This reads three strings and then the status list, the same order writeToParcel writes them.
     */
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
     * Each raw string maps to one entry, so the result has the same size as status. Unrecognised
     * strings become NONE. For example, ["admin","vip"] gives [ADMIN, NONE].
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
