/*
 * Holds a city, province and country mapped from JSON by Moshi, and passes them through an Android
 * Parcel by writing and reading the three strings in one fixed order.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewLocation(val city: String, val province: String, val country: String): Parcelable {
    /**
     * Throws a NullPointerException if any of the three strings read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrewLocation> {
        override fun createFromParcel(parcel: Parcel): CrewLocation {
            return CrewLocation(parcel)
        }

        override fun newArray(size: Int): Array<CrewLocation?> {
            return arrayOfNulls(size)
        }
    }
}
