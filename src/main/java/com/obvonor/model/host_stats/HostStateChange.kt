/*
 * Holds a title, a subtitle and a change direction. It can be read by Moshi and written to an
 * Android Parcel, and the parcel constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package com.obvonor.model.host_stats

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostStateChange(
    var title: String,
    var subtitle: String,
    var isPositiveChange: Boolean
) : Parcelable {

    /**
     * Reads the two strings, then an int in which any nonzero value means true. A null string
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subtitle)
        writeInt(if (isPositiveChange) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HostStateChange> {
        override fun createFromParcel(parcel: Parcel): HostStateChange = HostStateChange(parcel)

        override fun newArray(size: Int): Array<HostStateChange?> = arrayOfNulls(size)
    }
}
