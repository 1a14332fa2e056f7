/*
 * Holds an attachment's type and url, parsed by a Moshi adapter and parcelled as two strings.
 * UserNotification writes each attachment with writeToParcel and rebuilds it through CREATOR.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNotificationAttachments(
        var type: String,
        var url: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserNotificationAttachments> = object : Parcelable.Creator<UserNotificationAttachments> {

            override fun createFromParcel(source: Parcel): UserNotificationAttachments = UserNotificationAttachments(source)

            override fun newArray(size: Int): Array<UserNotificationAttachments?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads type and then url, the order writeToParcel uses. The !! throws if either was written
     * as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(url)
    }
}
