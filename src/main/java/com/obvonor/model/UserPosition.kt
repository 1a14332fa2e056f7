/*
 * A Parcelable position entry holding a title, a subtitle and a Location, with a display string
 * that joins the first two.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPosition(
    val title: String,
    val subtitle: String,
    val location: Location
) : PositionItem(), Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string in the parcel throws
     * here.
     */
    constructor (parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        Location.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, "Home" and "Berlin" give "Home, Berlin"; an empty subtitle gives just "Home".
     */
    val description: String get() =
        "$title${if (subtitle.isEmpty()) "" else ", $subtitle"}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        location.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserPosition> {
        override fun createFromParcel(parcel: Parcel): UserPosition =
            UserPosition(parcel)

        override fun newArray(size: Int): Array<UserPosition?> =
            arrayOfNulls(size)
    }
}
